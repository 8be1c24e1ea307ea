/*
 * Robolectric tests of start-up. After Host.start(), the home screen must sit in the container,
 * and the view model must hold the activity's own music service. The loading cover must hide
 * either when the ad load fails or, if no ad answers, after MainActivity.adTimeout milliseconds.
 */
package com.weltador.ringtones

import android.os.Looper
import android.view.View
import com.weltador.ringtones.first.FirstFragment
import com.weltador.ringtones.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun boundServiceAddsHomeAndFailedAdHidesCover() {
        val activity = Host.start().get()
        val home = activity.homeFragment!!
        assertSame(activity.musicService, activity.viewModel.musicService)
        assertTrue(home.isAdded && home.id == R.id.container)
        // only the ad's failure has answered: the clock has not reached adTimeout
        assertEquals(View.GONE, home.load.visibility)
    }

    @Test
    fun coverHidesAfterAdTimeoutWhenNoAdAnswers() {
        val home = Host.start().get().homeFragment!!
        // Re-shows the cover so the timeout path runs as if no ad had answered.
        home.load.visibility = View.VISIBLE
        assertTrue(FirstFragment.isShowing())
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, home.load.visibility)
        // idleFor advances the main looper's clock and runs every task due by then, so the
        // adTimeout delay elapses without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(MainActivity.adTimeout, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, home.load.visibility)
        assertTrue(!FirstFragment.isShowing())
    }
}
