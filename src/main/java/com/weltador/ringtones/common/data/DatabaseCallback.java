package com.weltador.ringtones.common.data;

import androidx.room.v;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and checks the audio table schema for MyDatabase_Impl, built with version 1.
 */
class DatabaseCallback extends v.a_2 {
    final MyDatabase_Impl database;

    @Override
    public void a(b.m.a.b_2 _db) {
        // Fifteen non-null columns keyed by id; IF NOT EXISTS makes a repeat run harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `audio` (`id` TEXT NOT NULL, `myorder` INTEGER NOT NULL, `title` TEXT NOT NULL, `durations` TEXT NOT NULL, `sizes` TEXT NOT NULL, `audiourl` TEXT NOT NULL, `category` TEXT NOT NULL, `icon` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `desc` TEXT NOT NULL, `imagepath` TEXT NOT NULL, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, `lable1` TEXT NOT NULL, `lable2` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must match the first one MyDatabase_Impl passes in; a mismatch between them
        // breaks opening.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a284da36700ef98f4998fe04afbd9f3f\")");
    }

    @Override
    public void b(b.m.a.b_2 _db) {
        // Drops every stored audio row; nothing is kept or copied.
        _db.execSQL("DROP TABLE IF EXISTS `audio`");
    }

    @Override
    protected void c(b.m.a.b_2 _db) {
        // The size is read once, so entries added during the loop are not visited.
        if (database.h != null) {
            int _size = (int) database.h.size();
            for (int _i = 0; _i < _size; _i++) {
                database.h.get(_i).a(_db);
            }
        }
    }

    @Override
    public void d(b.m.a.b_2 _db) {
        // The field is assigned before database.a(_db) and the per-entry calls so they can read
        // it.
        database.a = _db;
        database.a(_db);
        if (database.h != null) {
            int _size = (int) database.h.size();
            for (int _i = 0; _i < _size; _i++) {
                database.h.get(_i).b(_db);
            }
        }
    }

    @Override
    public void e(b.m.a.b_2 _db) {
    }

    @Override
    public void f(b.m.a.b_2 _db) {
        androidx.room.b.b_2.a(_db);
    }

    // Checks that the existing `audio` table matches the expected schema.
    @Override
    protected void g(b.m.a.b_2 _db) {
        // Every column created above must appear here with the same type and nullability, or
        // opening throws.
        final HashMap<String, androidx.room.b.c_2.a_2> _columnsAudio = new HashMap<String, androidx.room.b.c_2.a_2>(15);
        // id is the only entry with 1 last, matching PRIMARY KEY(`id`) in the create statement.
        _columnsAudio.put("id", new androidx.room.b.c_2.a_2("id", "TEXT", true, 1));
        _columnsAudio.put("myorder", new androidx.room.b.c_2.a_2("myorder", "INTEGER", true, 0));
        _columnsAudio.put("title", new androidx.room.b.c_2.a_2("title", "TEXT", true, 0));
        _columnsAudio.put("durations", new androidx.room.b.c_2.a_2("durations", "TEXT", true, 0));
        _columnsAudio.put("sizes", new androidx.room.b.c_2.a_2("sizes", "TEXT", true, 0));
        _columnsAudio.put("audiourl", new androidx.room.b.c_2.a_2("audiourl", "TEXT", true, 0));
        _columnsAudio.put("category", new androidx.room.b.c_2.a_2("category", "TEXT", true, 0));
        _columnsAudio.put("icon", new androidx.room.b.c_2.a_2("icon", "TEXT", true, 0));
        _columnsAudio.put("subtitle", new androidx.room.b.c_2.a_2("subtitle", "TEXT", true, 0));
        _columnsAudio.put("desc", new androidx.room.b.c_2.a_2("desc", "TEXT", true, 0));
        _columnsAudio.put("imagepath", new androidx.room.b.c_2.a_2("imagepath", "TEXT", true, 0));
        _columnsAudio.put("duration", new androidx.room.b.c_2.a_2("duration", "INTEGER", true, 0));
        _columnsAudio.put("size", new androidx.room.b.c_2.a_2("size", "INTEGER", true, 0));
        _columnsAudio.put("lable1", new androidx.room.b.c_2.a_2("lable1", "TEXT", true, 0));
        _columnsAudio.put("lable2", new androidx.room.b.c_2.a_2("lable2", "INTEGER", true, 0));
        // No foreign keys or indices are expected; adding one to the table means adding it here.
        final HashSet<androidx.room.b.c_2.b_2> _foreignKeysAudio = new HashSet<androidx.room.b.c_2.b_2>(0);
        final HashSet<androidx.room.b.c_2.d> _indicesAudio = new HashSet<androidx.room.b.c_2.d>(0);
        final androidx.room.b.c_2 _infoAudio = new androidx.room.b.c_2("audio", _columnsAudio, _foreignKeysAudio, _indicesAudio);
        final androidx.room.b.c_2 _existingAudio = androidx.room.b.c_2.a(_db, "audio");
        // Any difference in columns, keys or indices stops opening; the message lists both
        // versions.
        if (!_infoAudio.equals(_existingAudio)) {
            throw new IllegalStateException("Migration didn't properly handle audio(com.weltador.ringtones.first.AudioBean).\n" + " Expected:\n" + _infoAudio + "\n" + " Found:\n" + _existingAudio);
        }
    }

    DatabaseCallback(MyDatabase_Impl impl, int version) {
        super(version);
        this.database = impl;
    }
}
