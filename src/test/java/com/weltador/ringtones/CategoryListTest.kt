/*
 * Drives the category screens through Host taps: opening a tab, paging to the end, reopening one
 * category and then another, and closing with the toolbar arrow. Rows are checked by title against
 * the names that titles builds.
 */
package com.weltador.ringtones

import androidx.appcompat.widget.Toolbar
import app.ids.ResourceIds
import com.weltador.ringtones.list.MyListFragment
import com.weltador.ringtones.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryListTest {
    /**
     * Numbers run from 1 with two digits, so titles("Hot", 3) gives Hot 01, Hot 02, Hot 03.
     */
    private fun titles(name: String, count: Int) = (1..count).map { "%s %02d".format(name, it) }

    @Test
    fun tabOpensItsCategoryWithTitleAndFirstRows() {
        val activity = Host.start().get()
        val fragment = Host.openCategory(activity, ResourceIds.cat1)
        // The tap on cat1 sets the shared MyListFragment.category to the hot tab's name.
        assertEquals(MainActivity.hotTabName, MyListFragment.category)
        assertEquals("Hot", fragment.requireView().findViewById<Toolbar>(R.id.list_tool).title)
        assertEquals(titles("Hot", MainActivity.initialCount), Host.rows(Host.list(fragment)).map { it.title })
    }

    @Test
    fun loadMorePagesToTheEndThenStops() {
        val fragment = Host.openCategory(Host.start().get(), ResourceIds.cat3)
        val list = Host.list(fragment)
        // scrollToEnd stops once the adapter counts no more items than rows, so 20 DJ rows means
        // paging stopped there.
        Host.scrollToEnd(list)
        assertEquals(titles("DJ", 20), Host.rows(list).map { it.title })
        assertEquals(20, list.adapter!!.itemCount) // no footer: nothing more is asked for
    }

    @Test
    fun reopeningTheSameCategoryKeepsItsRowsAnotherLoadsItsOwn() {
        val activity = Host.start().get()
        val first = Host.openCategory(activity, ResourceIds.cat1)
        val loaded = first.items
        Host.back(activity)
        assertFalse(first.isAdded)

        val again = Host.openCategory(activity, ResourceIds.cat1)
        // After Back the fragment is no longer added, yet reopening cat1 yields the very same
        // instance.
        assertSame(first, again)
        assertSame(loaded, again.items) // no new query
        // The reopened list is compared against pageSize rows, not initialCount as on the first
        // opening.
        assertEquals(titles("Hot", MainActivity.pageSize), Host.rows(Host.list(again)).map { it.title })

        Host.back(activity)
        val other = Host.openCategory(activity, ResourceIds.cat2)
        assertEquals("Funny", other.requireView().findViewById<Toolbar>(R.id.list_tool).title)
        // openCategory only waits for non-empty data, which may still be the earlier rows, so this
        // waits for Funny's first row.
        Host.idleUntil { Host.rows(Host.list(other)).firstOrNull()?.title == "Funny 01" }
        assertEquals(titles("Funny", MainActivity.initialCount), Host.rows(Host.list(other)).map { it.title })
    }

    @Test
    fun toolbarArrowClosesTheList() {
        val activity = Host.start().get()
        val fragment = Host.openCategory(activity, ResourceIds.cat2)
        val toolbar = fragment.requireView().findViewById<Toolbar>(R.id.list_tool)
        Host.navigateUp(toolbar)
        assertFalse(fragment.isAdded)
        assertTrue(activity.homeFragment!!.isVisible)
        // No MyListFragment is left in the fragment manager at all.
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is MyListFragment })
    }
}
