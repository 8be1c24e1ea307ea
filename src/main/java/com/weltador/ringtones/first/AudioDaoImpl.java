/*
 * Room-backed implementation of the category query. The constructor builds the insert, delete and
 * clear statements over the shared database. queryByCategory binds the category and returns
 * LiveData that runs AudioQueryCallable again whenever the audio table changes.
 */
package com.weltador.ringtones.first;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.List;

public final class AudioDaoImpl implements AudioDao {
    final RoomDatabase db;

    private final EntityInsertionAdapter<AudioBean> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<AudioBean> deletionAdapter;

    private final SharedSQLiteStatement clearStatement;

    public AudioDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new AudioInsertAdapter(this, db);
        this.deletionAdapter = new AudioDeleteAdapter(this, db);
        this.clearStatement = new AudioClearStatement(this, db);
    }

    @Override
    public LiveData<List<AudioBean>> queryByCategory(String category) {
        // LIKE with no % or _ in the argument matches the whole category value, ignoring ASCII
        // case in SQLite, and rows come back sorted by myorder.
        final String _sql = "SELECT * FROM audio WHERE category LIKE ? ORDER BY myorder ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        // Watching the audio table makes each insert or delete there refresh the observers, and
        // false runs the query outside a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"audio"}, false,
                new AudioQueryCallable(this, _statement));
    }
}
