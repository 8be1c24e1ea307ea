/*
 * Rows live in an insertion-ordered map from id to values. Insert hands out the next id, update
 * merges values into one row, and delete and getType do nothing. Query builds a MatrixCursor from
 * the rows that pass both the id and the selection filter.
 */
package com.weltador.ringtones

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

/**
 * The host's part: a small stand-in for a system provider (MediaStore, contacts), one table of
 * rows kept in memory. It answers "column=?" selections and rows addressed by id.
 */
class TableProvider : ContentProvider() {
    val rows = linkedMapOf<Long, ContentValues>()

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // With no projection, the columns are _id plus every key seen in any row, in first-seen
        // order. For example, rows {title} and {title, artist} give [_id, title, artist], and the
        // first row gets null for artist.
        val columns = projection ?: arrayOf("_id") + rows.values.flatMap { it.keySet() }.distinct()
        val cursor = MatrixCursor(columns)
        // Only an all-digit last segment is taken as an id: ".../audio/5" gives 5, while
        // ".../audio" gives null and matches every row.
        val id = if (uri.lastPathSegment?.all { it.isDigit() } == true) ContentUris.parseId(uri) else null
        // The selection "title=?" compares column title with args[0]; only the first argument is
        // read.
        rows.filter { (key, row) ->
            (id == null || key == id) && (selection == null || row.getAsString(selection.removeSuffix("=?")) == args!![0])
        }.forEach { (key, row) -> cursor.addRow(columns.map { if (it == "_id") key else row.get(it) }) }
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids run 1, 2, 3 in insertion order; since delete removes nothing, size + 1 never repeats
        // an id.
        val id = rows.size + 1L
        rows[id] = ContentValues(values)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        // The id comes from the URI alone and the selection is ignored; an unknown id updates
        // nothing and returns 0.
        val row = rows[ContentUris.parseId(uri)] ?: return 0
        row.putAll(values)
        return 1
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    override fun getType(uri: Uri): String? = null
}
