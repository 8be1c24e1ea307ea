package com.weltador.ringtones.common.data;

import androidx.room.h;
import androidx.room.v;

import com.weltador.ringtones.first.AudioDao;
import com.weltador.ringtones.first.AudioDaoImpl;

import java.util.HashMap;
import java.util.Set;

public final class MyDatabase_Impl extends MyDatabase {
    private volatile AudioDao _audioDao;

    @Override
    protected androidx.room.h c() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only the audio table is registered; both maps are empty because nothing else is tracked.
        return new h(this, _shadowTablesMap, _viewTables, "audio");
    }

    @Override
    protected b.m.a.c_2 a(androidx.room.a_2 configuration) {
        // The first hash must equal the one DatabaseCallback writes into room_master_table; change
        // both together.
        v _openCallback = new v(configuration, new DatabaseCallback(this, 1), "a284da36700ef98f4998fe04afbd9f3f", "01a67f53cc26ce26e493dc01217305ef");
        b.m.a.c_2.b_2.a_2 _sqliteConfigBuilder = b.m.a.c_2.b_2.a(configuration.b);
        _sqliteConfigBuilder.a(configuration.c);
        _sqliteConfigBuilder.a(_openCallback);
        b.m.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
        return configuration.a.create(_sqliteConfig);
    }

    @Override
    public AudioDao getAudioDao() {
        // Double-checked locking: volatile makes the published DAO visible, and the lock ensures
        // only one AudioDaoImpl is created.
        if (_audioDao != null) {
            return _audioDao;
        } else {
            synchronized(this) {
                if(_audioDao == null) {
                    _audioDao = new AudioDaoImpl(this);
                }
                return _audioDao;
            }
        }
    }
}
