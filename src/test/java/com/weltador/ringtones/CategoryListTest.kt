package com.weltador.ringtones

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class CategoryListTest {
    private fun titles(name: String, count: Int) = (1..count).map { "%s %02d".format(name, it) }

    @Test
    fun tabOpensItsCategoryWithTitleAndFirstRows() {
        val activity = Host.start().get()
        val fragment = Host.openCategory(activity, ResourceIds.cat1)
        assertEquals(MainActivity.hotTabName, MyListFragment.category)
        assertEquals("Hot", fragment.requireView().findViewById<Toolbar>(R.id.list_tool).title)
        assertEquals(titles("Hot", MainActivity.initialCount), Host.rows(Host.list(fragment)).map { it.title })
    }

    @Test
    fun loadMorePagesToTheEndThenStops() {
        val fragment = Host.openCategory(Host.start().get(), ResourceIds.cat3)
        val list = Host.list(fragment)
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
        assertSame(first, again)
        assertSame(loaded, again.items) // no new query
        assertEquals(titles("Hot", MainActivity.pageSize), Host.rows(Host.list(again)).map { it.title })

        Host.back(activity)
        val other = Host.openCategory(activity, ResourceIds.cat2)
        assertEquals("Funny", other.requireView().findViewById<Toolbar>(R.id.list_tool).title)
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
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is MyListFragment })
    }

    @Test
    fun listsShorterThanAPageShowAllTheirRowsEachTime() {
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
        Host.installDatabase("DELETE FROM audio WHERE myorder > ?", 3)
        val activity = Host.start(installed = true).get()
        val home = activity.findViewById<RecyclerView>(R.id.firstList)
        Host.idleUntil { Host.rows(home).isNotEmpty() }
        assertEquals(titles("Featured", 3), Host.rows(home).map { it.title })

        val hot = Host.openCategory(activity, ResourceIds.cat1)
        Host.list(hot).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.rtones_item_play).performClick() // the player takes Hot's list
        Host.back(activity)
        Host.openCategory(activity, ResourceIds.cat1) // the same category again
        assertEquals(titles("Hot", 3), Host.rows(Host.list(hot)).map { it.title })
        Host.back(activity)
        Host.openCategory(activity, ResourceIds.cat2)
        Host.back(activity)
        Host.openCategory(activity, ResourceIds.cat1) // after another: the player's list
        assertEquals(titles("Hot", 3), Host.rows(Host.list(hot)).map { it.title })
    }
}
