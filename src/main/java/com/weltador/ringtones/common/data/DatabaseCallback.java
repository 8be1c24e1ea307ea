/*
 * Room open-helper delegate for the single audio table, tied to MyDatabase_Impl. On first creation
 * it builds the table, records the schema identity hash and runs each registered callback's
 * onCreate. On open it hands the database to MyDatabase_Impl, starts its invalidation tracker and
 * then runs each callback's onOpen. validateMigration compares the live audio table with the
 * expected fifteen-column schema and throws IllegalStateException on any difference.
 */
package com.weltador.ringtones.common.data;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

class DatabaseCallback extends RoomOpenHelper.Delegate {
    final MyDatabase_Impl database;

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run when the table is already there; every column is NOT NULL
        // and id is the only key, matching validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `audio` (`id` TEXT NOT NULL, `myorder` INTEGER NOT NULL, `title` TEXT NOT NULL, `durations` TEXT NOT NULL, `sizes` TEXT NOT NULL, `audiourl` TEXT NOT NULL, `category` TEXT NOT NULL, `icon` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `desc` TEXT NOT NULL, `imagepath` TEXT NOT NULL, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, `lable1` TEXT NOT NULL, `lable2` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper compares this stored hash with the one MyDatabase_Impl gives it, so the
        // two strings must stay equal; OR REPLACE on the fixed id keeps one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a284da36700ef98f4998fe04afbd9f3f\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only audio is dropped; room_master_table stays, and a later createAllTables rewrites its
        // row.
        _db.execSQL("DROP TABLE IF EXISTS `audio`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered; the size is read once before
        // looping.
        if (database.getCallbacks() != null) {
            int _size = database.getCallbacks().size();
            for (int _i = 0; _i < _size; _i++) {
                database.getCallbacks().get(_i).onCreate(_db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // The field is assigned before initInvalidationTracker(_db) and the per-entry calls so
        // they can read it.
        database.setDatabase(_db);
        database.initInvalidationTracker(_db);
        if (database.getCallbacks() != null) {
            int _size = database.getCallbacks().size();
            for (int _i = 0; _i < _size; _i++) {
                database.getCallbacks().get(_i).onOpen(_db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase _db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Clears Room's FTS sync triggers once a migration finishes.
        DBUtil.dropFtsSyncTriggers(_db);
    }

    // Checks that the existing `audio` table matches the expected schema.
    @Override
    protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 15 matches the column count. Each Column is (name, type, notNull, primary-key
        // position): id has position 1 as the only key column, and all others have 0.
        final HashMap<String, TableInfo.Column> _columnsAudio = new HashMap<String, TableInfo.Column>(15);
        _columnsAudio.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAudio.put("myorder", new TableInfo.Column("myorder", "INTEGER", true, 0));
        _columnsAudio.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsAudio.put("durations", new TableInfo.Column("durations", "TEXT", true, 0));
        _columnsAudio.put("sizes", new TableInfo.Column("sizes", "TEXT", true, 0));
        _columnsAudio.put("audiourl", new TableInfo.Column("audiourl", "TEXT", true, 0));
        _columnsAudio.put("category", new TableInfo.Column("category", "TEXT", true, 0));
        _columnsAudio.put("icon", new TableInfo.Column("icon", "TEXT", true, 0));
        _columnsAudio.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0));
        _columnsAudio.put("desc", new TableInfo.Column("desc", "TEXT", true, 0));
        _columnsAudio.put("imagepath", new TableInfo.Column("imagepath", "TEXT", true, 0));
        _columnsAudio.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsAudio.put("size", new TableInfo.Column("size", "INTEGER", true, 0));
        _columnsAudio.put("lable1", new TableInfo.Column("lable1", "TEXT", true, 0));
        _columnsAudio.put("lable2", new TableInfo.Column("lable2", "INTEGER", true, 0));
        // No foreign keys or indices are expected, so both sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudio = new TableInfo("audio", _columnsAudio, _foreignKeysAudio, _indicesAudio);
        // TableInfo.read inspects the table as it actually exists on disk, for comparison with the
        // expected info.
        final TableInfo _existingAudio = TableInfo.read(_db, "audio");
        if (!_infoAudio.equals(_existingAudio)) {
            throw new IllegalStateException("Migration didn't properly handle audio(com.weltador.ringtones.first.AudioBean).\n" + " Expected:\n" + _infoAudio + "\n" + " Found:\n" + _existingAudio);
        }
    }

    /**
     * version is the schema version Room compares with the stored one to decide whether to
     * migrate; MyDatabase_Impl passes 1.
     */
    DatabaseCallback(MyDatabase_Impl impl, int version) {
        super(version);
        this.database = impl;
    }
}
