/*
 * Plays tones from the home and category lists through each row's play button. It checks the
 * shared player helper, the row's icon, its loading view and its playstate. The main looper's
 * clock is advanced by hand, so each idle decides whether the fake tone (1 s long, 0.5 s to
 * prepare) is still preparing, playing or finished. Focus loss is delivered through the listener
 * of the last audio focus request, and one test calls the player directly to cover its rules at
 * the list ends.
 */
package com.weltador.ringtones

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIds
import com.weltador.ringtones.common.dataProcess.PlayerHelper
import com.weltador.ringtones.first.AudioBean
import com.weltador.ringtones.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    @Before
    fun tones() {
        // the host's media framework: each shipped tone lasts 1 s and takes 0.5 s to prepare
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 500) }
    }

    /**
     * Advances the paused main looper's clock by ms, running the tasks that fall due in that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * A tap advances only 50 ms, short of the 500 ms prepare, so right after a first tap the row
     * is still loading.
     */
    private fun tapPlay(list: RecyclerView, position: Int) {
        row(list, position).findViewById<View>(R.id.rtones_item_play).performClick()
        idle(50)
    }

    /**
     * Gives the resource id the play icon was created from, so icons compare as R.drawable ids.
     */
    private fun icon(list: RecyclerView, position: Int) =
        shadowOf(row(list, position).findViewById<ImageView>(R.id.rtones_item_play).drawable).createdFromResId

    private fun loading(list: RecyclerView, position: Int) =
        row(list, position).findViewById<View>(R.id.rtones_item_load).visibility == View.VISIBLE

    /**
     * Calls the focus listener of the last request directly, as the system would; a focus request
     * must already have been made, since lastAudioFocusRequest is read here.
     */
    private fun loseFocus(activity: MainActivity, change: Int) {
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        shadowOf(audio).lastAudioFocusRequest.listener.onAudioFocusChange(change)
    }

    private fun home(): Pair<MainActivity, RecyclerView> {
        val activity = Host.home()
        return activity to activity.findViewById(R.id.firstList)
    }

    @Test
    fun rowPlayButtonPlaysPausesResumesAndResetsOnCompletion() {
        val (activity, list) = home()
        val player = activity.musicService!!.playerHelper
        tapPlay(list, 0)
        assertTrue(loading(list, 0))
        assertEquals(MainActivity.recommendTabName, player.playlistName)
        // With the 50 ms from the tap, 550 ms have passed, beyond the 500 ms prepare.
        idle(500) // prepared: playing
        assertTrue(player.mediaPlayer.isPlaying)
        assertFalse(loading(list, 0))
        assertEquals(R.drawable.ic_pase, icon(list, 0))

        tapPlay(list, 0) // pause
        assertFalse(player.mediaPlayer.isPlaying)
        assertEquals(R.drawable.ic_start, icon(list, 0))

        tapPlay(list, 0) // resume
        idle(100)
        assertTrue(player.mediaPlayer.isPlaying)
        assertEquals(R.drawable.ic_pase, icon(list, 0))

        // A full second more outruns what is left of the 1 s tone, so completion fires.
        idle(1000) // completion
        // Completion resets the row's playstate to STATE_IDLE and sets its icon back to start.
        assertEquals(PlayerHelper.STATE_IDLE, Host.rows(list)[0].playstate)
        assertEquals(R.drawable.ic_start, icon(list, 0))
    }

    @Test
    fun anotherRowSwitchesToneAndFocusLossPauses() {
        val (activity, list) = home()
        val player = activity.musicService!!.playerHelper
        tapPlay(list, 0)
        idle(500)
        tapPlay(list, 2)
        // Switching rows sets the first row back to the start icon at once, while the new row
        // loads.
        assertEquals(R.drawable.ic_start, icon(list, 0))
        assertTrue(loading(list, 2))
        idle(500)
        // getCurrentBean returns the very row object from the list.
        assertSame(Host.rows(list)[2], PlayerHelper.getCurrentBean(player))
        assertEquals(R.drawable.ic_pase, icon(list, 2))

        // A transient loss is enough to pause.
        loseFocus(activity, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        idle(50)
        assertFalse(player.mediaPlayer.isPlaying)
        assertEquals(R.drawable.ic_start, icon(list, 2))
    }

    @Test
    fun aStopAskedWhileLoadingOrStartingKeepsTheToneSilent() {
        val (activity, list) = home()
        val player = activity.musicService!!.playerHelper
        tapPlay(list, 0)
        // The second tap lands 50 ms into the 500 ms prepare.
        tapPlay(list, 0) // stop while loading
        // The prepare finishes during this wait, yet the tone must not start.
        idle(500)
        assertFalse(player.mediaPlayer.isPlaying)
        assertEquals(R.drawable.ic_start, icon(list, 0))
        tapPlay(list, 0) // and play it after all
        idle(100)
        assertTrue(player.mediaPlayer.isPlaying)

        tapPlay(list, 0) // pause
        tapPlay(list, 0) // resume
        // Three taps with no idle between them, so the stop arrives before the looper has run the
        // resumed tone's callbacks.
        tapPlay(list, 0) // stop before the resumed tone is shown as sounding
        idle(100)
        assertFalse(player.mediaPlayer.isPlaying)
        assertEquals(R.drawable.ic_start, icon(list, 0))

        tapPlay(list, 2)
        // Full focus loss while the tone is still preparing, right after the tap's 50 ms.
        loseFocus(activity, AudioManager.AUDIOFOCUS_LOSS)
        idle(500) // focus lost while loading
        assertFalse(player.mediaPlayer.isPlaying)
        assertEquals(R.drawable.ic_start, icon(list, 2))
    }

    @Test
    fun categoryRowPlaysAndReopeningTheCategoryReusesThePlayersList() {
        val (activity, _) = home()
        val player = activity.musicService!!.playerHelper
        val listFragment = Host.openCategory(activity, ResourceIds.cat1)
        val list = Host.list(listFragment)
        // Position 1 is the second row, Hot 02.
        tapPlay(list, 1)
        idle(500)
        // Playing from a category names the player's playlist after that category.
        assertEquals(MainActivity.hotTabName, player.playlistName)
        assertEquals("Hot 02", PlayerHelper.getCurrentBean(player)!!.title)
        assertEquals(R.drawable.ic_pase, icon(list, 1))

        Host.back(activity)
        // This taps cat2 directly and waits on the same listFragment, whose adapter then holds
        // Funny rows, so one fragment instance serves both categories.
        Host.click(activity.findViewById(android.R.id.content), ResourceIds.cat2)
        Host.idleUntil { listFragment.listAdapter!!.data.firstOrNull()?.title == "Funny 01" }
        Host.back(activity)
        Host.click(activity.findViewById(android.R.id.content), ResourceIds.cat1)
        idle(50)
        // the player holds this category's list: it is shown again, no query needed
        assertSame(player.playList, listFragment.items)
        assertEquals((1..MainActivity.pageSize).map { "Hot %02d".format(it) }, Host.rows(Host.list(listFragment)).map { it.title })
        // Row 1 still shows the pause icon for the tone started earlier.
        assertEquals(R.drawable.ic_pase, icon(Host.list(listFragment), 1))
    }

    @Test
    fun listsShorterThanAPageShowAllTheirRowsEachTime() {
        val titles = { name: String -> (1..3).map { "%s %02d".format(name, it) } }
        // Keeps only rows whose myorder is at most 3, so each list checked here has 3 rows, fewer
        // than a page.
        Host.installDatabase("DELETE FROM audio WHERE myorder > ?", 3)
        val activity = Host.start(installed = true).get()
        val home = activity.findViewById<RecyclerView>(R.id.firstList)
        assertEquals(titles("Featured"), Host.rows(home).map { it.title })

        val hot = Host.openCategory(activity, ResourceIds.cat1)
        tapPlay(Host.list(hot), 0) // the player takes Hot's list
        Host.back(activity)
        Host.openCategory(activity, ResourceIds.cat1) // the same category again
        assertEquals(titles("Hot"), Host.rows(Host.list(hot)).map { it.title })
        Host.back(activity)
        Host.openCategory(activity, ResourceIds.cat2)
        Host.back(activity)
        Host.openCategory(activity, ResourceIds.cat1) // after another: the player's list
        assertEquals(titles("Hot"), Host.rows(Host.list(hot)).map { it.title })
    }

    @Test
    fun playerRulesAtTheEndsAndForAMissingAsset() {
        val (activity, list) = home()
        val player = activity.musicService!!.playerHelper
        val items = activity.homeFragment!!.items
        // Hands the home items to the player directly, so the list ends are those of the home
        // list.
        player.playList = items
        player.play(items.last())
        idle(500)
        player.playNext(false) // finished the last tone on its own: stop, no wrap
        assertEquals(PlayerHelper.STATE_IDLE, items.last().playstate)
        assertSame(items.last(), PlayerHelper.getCurrentBean(player))
        player.playNext(true) // a tap wraps to the first
        assertSame(items.first(), PlayerHelper.getCurrentBean(player))
        player.playPrevious() // and back from the first to the last
        assertSame(items.last(), PlayerHelper.getCurrentBean(player))

        // An asset path with no file behind it, outside the player's list.
        val missing = AudioBean(id = "x", title = "Missing", audiourl = "tones/missing.ogg")
        player.play(missing)
        // Playing the missing tone changes nothing: the current bean stays the last tone, still
        // loading from playPrevious, and the missing bean keeps playstate 0.
        assertSame(items.last(), PlayerHelper.getCurrentBean(player))
        assertEquals(0, missing.playstate)
        assertEquals(PlayerHelper.STATE_LOADING, items.last().playstate)
    }
}
