/*
 * Checks the home list in two cases. On a fresh install the shipped database is copied and the
 * list pages through all 20 Featured rows; on a later start the existing database file is kept.
 */
package com.weltador.ringtones

import androidx.recyclerview.widget.RecyclerView
import com.weltador.ringtones.common.data.MyDatabase
import com.weltador.ringtones.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeListTest {
    /**
     * The expected home titles, Featured 01 to Featured 20.
     */
    private val home = (1..20).map { "Featured %02d".format(it) }

    @Test
    fun firstStartCopiesDatabaseShowsFirstPageAndLoadsTheRest() {
        val dbFile = RuntimeEnvironment.getApplication().getDatabasePath(MyDatabase.databaseName)
        val activity = Host.home()
        val list = activity.findViewById<RecyclerView>(R.id.firstList)
        // Host.start deleted the file, so a non-empty one here was written by this start.
        assertTrue(dbFile.length() > 0)
        assertEquals(home.take(MainActivity.pageSize), Host.rows(list).map { it.title })
        assertEquals(MainActivity.pageSize + 1, list.adapter!!.itemCount) // the load-more footer

        Host.scrollToEnd(list)
        assertEquals(home, Host.rows(list).map { it.title })
        // at the end: no footer, and no more requests
        assertEquals(home.size, list.adapter!!.itemCount)
        assertEquals(home, activity.homeFragment!!.items.map { it.title })
    }

    @Test
    fun laterStartUsesTheExistingDatabaseFileWithoutCopying() {
        // Prepares a database file as if from an earlier start, with row rec-01 retitled Kept 01;
        // a fresh copy would show Featured 01 again.
        Host.installDatabase("UPDATE audio SET title = ? WHERE id = ?", "Kept 01", "rec-01")
        val list = Host.start(installed = true).get().findViewById<RecyclerView>(R.id.firstList)
        assertEquals(listOf("Kept 01") + home.subList(1, MainActivity.pageSize), Host.rows(list).map { it.title })
    }
}
