/*
 * Opens the player screen from a home row and from a category row. It checks the shown title and
 * the play icon, and steps with previous and next through the list the row came from. Tones
 * prepare in 0 ms here, so one settle is enough for play to start.
 */
package com.weltador.ringtones

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ids.ResourceIds
import app.ringtone.AudioPlayerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {
    @Before
    fun tones() {
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    /**
     * Reads the title TextView, asserts the toolbar shows the same text, and returns that text.
     */
    private fun shown(player: AudioPlayerFragment): String {
        val title = player.requireView().findViewById<TextView>(ResourceIds.title).text.toString()
        assertEquals(title, player.requireView().findViewById<Toolbar>(R.id.audio_toolbar).title)
        return title
    }

    private fun playIcon(player: AudioPlayerFragment) =
        shadowOf(player.requireView().findViewById<ImageView>(ResourceIds.play).drawable).createdFromResId

    @Test
    fun homeRowOpensPlayerWithPlayPreviousAndNextThroughHomeList() {
        val activity = Host.home()
        val player = Host.openPlayer(activity, activity.findViewById(R.id.firstList), 0)
        assertTrue(player.isVisible)
        assertEquals("Featured 01", shown(player))
        // Opening the player does not start the tone.
        assertEquals(R.drawable.ic_start, playIcon(player))

        Host.click(player.requireView(), ResourceIds.play)
        // With no prepare delay, the 50 ms settle is enough for playback to begin.
        Host.settle()
        assertTrue(activity.musicService!!.playerHelper.mediaPlayer.isPlaying)
        assertEquals(R.drawable.ic_pase, playIcon(player))
        Host.click(player.requireView(), ResourceIds.play)
        assertEquals(R.drawable.ic_start, playIcon(player))

        Host.click(player.requireView(), ResourceIds.privous) // wraps from the first to the last
        assertEquals("Featured 20", shown(player))
        Host.click(player.requireView(), ResourceIds.next) // and from the last to the first
        assertEquals("Featured 01", shown(player))
        Host.click(player.requireView(), ResourceIds.next)
        // Next from the first row simply advances to the second.
        assertEquals("Featured 02", shown(player))
    }

    @Test
    fun categoryRowStepsThroughItsOwnListAndBackClosesThePlayer() {
        val activity = Host.start().get()
        val listFragment = Host.openCategory(activity, ResourceIds.cat2)
        val list = Host.list(listFragment)
        // Position 3 is Funny 04.
        val player = Host.openPlayer(activity, list, 3)
        assertEquals("Funny 04", shown(player))
        Host.click(player.requireView(), ResourceIds.next)
        assertEquals("Funny 05", shown(player))
        Host.click(player.requireView(), ResourceIds.privous)
        Host.click(player.requireView(), ResourceIds.privous)
        // Two steps back from Funny 05 land on Funny 03, staying inside Funny's list.
        assertEquals("Funny 03", shown(player))

        Host.navigateUp(player.requireView().findViewById(R.id.audio_toolbar))
        // The arrow removes the player and leaves the list it came from visible.
        assertFalse(player.isAdded)
        assertTrue(listFragment.isVisible)
        Host.openPlayer(activity, list, 0)
        // openPlayer's result is ignored here, because the check is that the player instance
        // removed before is shown again.
        assertTrue(player.isVisible) // the same screen shows again
        Host.back(activity)
        // System Back closes the player the same way the arrow did.
        assertFalse(player.isAdded)
        assertTrue(listFragment.isVisible)
    }
}
