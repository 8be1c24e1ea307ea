/*
 * Robolectric tests drive MainActivity through the Host helpers. They mark which view addresses
 * some app can answer, then open the settings screen from the home toolbar and click its entries.
 * For each entry they check the data URI of the started activity, the page the privacy screen
 * loads, or the exit dialog's text. Other tests call openStore and showExitDialog directly. The
 * last test walks the back button down a stack of player, list, privacy page, settings and loading
 * cover.
 */
package com.weltador.ringtones

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.ids.ResourceIds
import app.permission.PrivacyPolicyFragment
import app.ringtones.toolbar.SettingsHomeFragment
import com.weltador.ringtones.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * The store entry and the exit dialog's positive button are both expected to start this
     * address when an app answers it.
     */
    private val market = "market://details?id=com.weltador.ringtones"
    /**
     * This address is expected only when no app answers the market address.
     */
    private val web = "https://play.google.com/store/apps/details?id=com.weltador.ringtones"

    /**
     * Opens settings and returns it; the !! fails the test at once if no settings screen came up.
     */
    private fun settings(activity: MainActivity): SettingsHomeFragment {
        Host.navigateUp(activity.findViewById(R.id.toolbar)) // the home toolbar's settings icon
        return Host.screen<SettingsHomeFragment>(activity)!!
    }

    /** The host has an app that views [url]. */
    private fun viewable(url: String) = Host.answered(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * Robolectric's nextStartedActivity takes the intent off its queue. So each call reports the
     * next start after the previous one, or null when there is none.
     */
    private fun started(activity: MainActivity) = shadowOf(activity).nextStartedActivity?.data?.toString()

    @Test
    fun settingsEntriesOpenPrivacyPageStorePagesAndExitDialog() {
        val activity = Host.start().get()
        // These are registered before any click, because the activity is expected to start a store
        // address only when some app answers it.
        viewable(market)
        viewable("https://play.google.com/store/apps/developer?id=Funny ringtone")
        val settings = settings(activity)
        assertTrue(settings.isVisible)

        Host.click(settings.requireView(), ResourceIds.re)
        assertEquals(market, started(activity))
        Host.click(settings.requireView(), ResourceIds.more)
        assertEquals("https://play.google.com/store/apps/developer?id=Funny ringtone", started(activity))

        Host.click(settings.requireView(), ResourceIds.pe)
        val privacy = Host.screen<PrivacyPolicyFragment>(activity)!!
        val page = privacy.requireView().findViewById<WebView>(ResourceIds.security_webView)
        // The privacy screen is expected to load its page from the app's bundled assets.
        assertEquals("file:///android_asset/p.html", shadowOf(page).lastLoadedUrl)
        Host.navigateUp(privacy.requireView().findViewById(R.id.security_toolbar))
        // Going up from the privacy toolbar removes that fragment, rather than only hiding it.
        assertFalse(privacy.isAdded)

        Host.click(settings.requireView(), ResourceIds.exit)
        // The exit entry is expected to open an AlertDialog whose message is the home_finish_tip
        // string.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.home_finish_tip), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun storeFallsBackToTheWebPageThenToNothing() {
        val activity = Host.start().get()
        // Nothing is registered yet, so neither store address resolves and no activity is started.
        activity.openStore(true)
        assertNull(shadowOf(activity).nextStartedActivity)
        viewable(web)
        // Only the web address resolves now, so the market address is passed over for it.
        activity.openStore(true)
        assertEquals(web, started(activity))
    }

    @Test
    fun exitDialogReviewsOrFinishes() {
        val activity = Host.start().get()
        viewable(market)
        activity.showExitDialog()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // AlertDialog hands a button click to its listener through a main-looper message, so the
        // looper is run before the result is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(market, started(activity))
        assertFalse(activity.isFinishing)
        activity.showExitDialog()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backClosesTheTopScreenInOrderThenCoverThenAsksToExit() {
        val activity = Host.start().get()
        val home = activity.homeFragment!!
        val list = Host.openCategory(activity, ResourceIds.cat1)
        // Back then closes the most recent screen first: the player, then the list below it.
        val player = Host.openPlayer(activity, Host.list(list), 0)
        Host.back(activity)
        assertFalse(player.isAdded)
        assertTrue(list.isVisible)
        Host.back(activity)
        assertFalse(list.isAdded)

        val settings = settings(activity)
        Host.click(settings.requireView(), ResourceIds.pe)
        val privacy = Host.screen<PrivacyPolicyFragment>(activity)!!
        Host.back(activity)
        assertFalse(privacy.isAdded)
        assertTrue(settings.isVisible)
        Host.click(settings.requireView(), ResourceIds.pe) // opened again, it shows again
        assertTrue(privacy.isVisible)
        Host.back(activity)
        Host.navigateUp(settings.requireView().findViewById<Toolbar>(R.id.setBar))
        assertFalse(settings.isAdded)

        // Forcing the cover visible makes the next back hide it instead of opening the exit
        // dialog, so no dialog exists yet.
        home.load.visibility = View.VISIBLE
        Host.back(activity)
        assertEquals(View.GONE, home.load.visibility)
        assertNull(ShadowDialog.getLatestDialog())
        Host.back(activity)
        // With nothing left to close, back shows the exit dialog without finishing the activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(activity.isFinishing)
    }
}
