/*
 * Writes one AudioBean as a row of the audio table. createQuery supplies an upsert with fifteen
 * placeholders, and bind fills them from the entity's getters in the same column order. Room's
 * insertion adapter calls both methods for each entity inserted.
 */
package com.weltador.ringtones.first;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class AudioInsertAdapter extends EntityInsertionAdapter<AudioBean> {
    final AudioDaoImpl database;

    AudioInsertAdapter(AudioDaoImpl database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    /**
     * Creates the query for adding a new item to the database.
     *
     * @return The SQL query to insert into the database.
     */
    @Override
    public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing one on a unique key replace it
        // instead of failing. The column list order must match the indices used in bind.
        return "INSERT OR REPLACE INTO `audio`(`id`,`myorder`,`title`,`durations`,`sizes`,`audiourl`,`category`,`icon`,`subtitle`,`desc`,`imagepath`,`duration`,`size`,`lable1`,`lable2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Binds the entity data into the provided statement.
     *
     * @param statement The SQL query statement for insertion into the database.
     * @param entity The entity object containing the audio data to be added to the statement.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, AudioBean entity) {
        // Every nullable string field binds SQL NULL when absent, because bindString cannot take
        // null.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
        // myorder is bound as a long, like duration, size and lable2, so these four slots are
        // never NULL.
        statement.bindLong(2, entity.getMyorder());
        if (entity.getTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getTitle());
        }
        if (entity.getDurations() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getDurations());
        }
        if (entity.getSizes() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getSizes());
        }
        if (entity.getAudiourl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getAudiourl());
        }
        if (entity.getCategory() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getCategory());
        }
        if (entity.getIcon() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getIcon());
        }
        if (entity.getSubtitle() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getSubtitle());
        }
        if (entity.getDesc() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getDesc());
        }
        if (entity.getImagepath() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getImagepath());
        }
        // duration and size go in as longs; the query side reads them back with getLong.
        statement.bindLong(12, entity.getDuration());
        statement.bindLong(13, entity.getSize());
        if (entity.getLable1() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.getLable1());
        }
        // lable2 is widened to a long for binding, and AudioQueryCallable reads it back with
        // getInt.
        statement.bindLong(15, entity.getLable2());
    }
}
