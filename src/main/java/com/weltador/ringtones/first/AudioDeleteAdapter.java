package com.weltador.ringtones.first;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes AudioBean rows by id only. All other fields of the entity are ignored.
 */
class AudioDeleteAdapter extends EntityDeletionOrUpdateAdapter<AudioBean> {
    final AudioDaoImpl database;

    AudioDeleteAdapter(AudioDaoImpl database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    /**
     * Creates the query for deleting an item from the database.
     *
     * @return The SQL query to delete from the database.
     */
    @Override
    public String createQuery() {
        return "DELETE FROM `audio` WHERE `id` = ?";
    }

    /**
     * Binds the entity data for deletion into the provided statement.
     *
     * @param statement The SQL query statement for deletion from the database.
     * @param entity The entity object containing the audio data to be deleted from the statement.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, AudioBean entity) {
        // A null id binds NULL. Since `id = NULL` is never true in SQL, no row is deleted in that
        // case.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
    }
}
