/*
 * Concrete MyDatabase with one table, audio. createOpenHelper wraps a DatabaseCallback at version
 * 1 in a RoomOpenHelper; that callback creates and checks the schema and, on open, pushes the
 * database back through setDatabase and initInvalidationTracker. createInvalidationTracker watches
 * only audio, and getAudioDao lazily builds one shared AudioDaoImpl.
 */
package com.weltador.ringtones.common.data;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.weltador.ringtones.first.AudioDao;
import com.weltador.ringtones.first.AudioDaoImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class MyDatabase_Impl extends MyDatabase {
    /**
     * volatile so a DAO built under the lock in getAudioDao is seen fully by threads that take the
     * unlocked fast path.
     */
    private volatile AudioDao _audioDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "audio");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // The first hash must equal the one createAllTables writes into room_master_table.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new DatabaseCallback(this, 1), "a284da36700ef98f4998fe04afbd9f3f", "01a67f53cc26ce26e493dc01217305ef");
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        // The factory comes from the configuration, so the SQLite backend is chosen by whoever
        // builds the database.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public void clearAllTables() {
        // Deletes every row but keeps the table, inside one transaction.
        runInTransaction(() -> getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `audio`"));
    }

    // RoomDatabase keeps these protected; DatabaseCallback reaches them through the members below.
    List<Callback> getCallbacks() {
        return mCallbacks;
    }

    void setDatabase(SupportSQLiteDatabase db) {
        mDatabase = db;
    }

    void initInvalidationTracker(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }

    @Override
    public AudioDao getAudioDao() {
        if (_audioDao != null) {
            return _audioDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so two threads racing past the first check still
                // create only one AudioDaoImpl.
                if(_audioDao == null) {
                    _audioDao = new AudioDaoImpl(this);
                }
                return _audioDao;
            }
        }
    }
}
