package com.weltador.ringtones.first;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that empties the whole audio table. The table and its schema stay.
 */
class AudioClearStatement extends SharedSQLiteStatement {
    final AudioDaoImpl database;

    AudioClearStatement(AudioDaoImpl database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    /**
     * Creates the SQL query to delete all entries from the "audio" table.
     *
     * @return The SQL query to delete all entries from the "audio" table.
     */
    @Override
    public String createQuery() {
        // With no WHERE clause, every row is removed.
        final String _query = "DELETE FROM audio";
        return _query;
    }
}
