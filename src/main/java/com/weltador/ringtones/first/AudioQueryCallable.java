/*
 * Runs the bound category query and turns each row of the cursor into an AudioBean. AudioDaoImpl
 * hands this callable to Room's LiveData, which calls it again on every change to the audio table.
 * The statement is shared across those runs and is returned to Room only when the callable is
 * finalized.
 */
package com.weltador.ringtones.first;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class AudioQueryCallable implements Callable<List<AudioBean>> {
    final AudioDaoImpl database;
    final RoomSQLiteQuery statement;

    AudioQueryCallable(AudioDaoImpl database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    /**
     * Releases the query when this callable is collected.
     */
    @Override
    protected void finalize() {
        // The statement is released here rather than in call because the LiveData may run call
        // many times with the same bound statement, and a released query must not be reused.
        statement.release();
    }

    /**
     * Runs the query and maps each row to an AudioBean.
     *
     * @return The AudioBeans that match the query.
     */
    @Override
    public List<AudioBean> call() throws Exception {
        // Passing false keeps the cursor as returned, without copying its rows into memory first.
        final Cursor _cursor = DBUtil.query(database.db, statement, false);
        try {
            // Looking up every column by name before reading fails at once if the table lacks one,
            // instead of mapping rows with wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMyorder = CursorUtil.getColumnIndexOrThrow(_cursor, "myorder");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDurations = CursorUtil.getColumnIndexOrThrow(_cursor, "durations");
            final int _cursorIndexOfSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "sizes");
            final int _cursorIndexOfAudiourl = CursorUtil.getColumnIndexOrThrow(_cursor, "audiourl");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfImagepath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagepath");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfLable1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lable1");
            final int _cursorIndexOfLable2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lable2");
            // The list is sized to the row count, so an empty result gives an empty list, never
            // null.
            final List<AudioBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AudioBean _item = new AudioBean();
                _item.setId(_cursor.getString(_cursorIndexOfId));
                // getInt and getLong give 0 for a NULL cell, while the string getters leave the
                // field null.
                _item.setMyorder(_cursor.getInt(_cursorIndexOfMyorder));
                _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _item.setDurations(_cursor.getString(_cursorIndexOfDurations));
                _item.setSizes(_cursor.getString(_cursorIndexOfSizes));
                _item.setAudiourl(_cursor.getString(_cursorIndexOfAudiourl));
                _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
                _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
                _item.setSubtitle(_cursor.getString(_cursorIndexOfSubtitle));
                _item.setDesc(_cursor.getString(_cursorIndexOfDesc));
                _item.setImagepath(_cursor.getString(_cursorIndexOfImagepath));
                _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
                _item.setSize(_cursor.getLong(_cursorIndexOfSize));
                _item.setLable1(_cursor.getString(_cursorIndexOfLable1));
                _item.setLable2(_cursor.getInt(_cursorIndexOfLable2));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even when a column lookup or a row mapping
            // throws.
            _cursor.close();
        }
    }
}
