/*
 * Hosts one fragment container. On creation it starts and binds the music service, and the
 * connection callback then adds the home fragment. On request it lazily creates the player,
 * privacy, list and settings fragments and stacks them over the home fragment. Back presses close
 * whichever of these is visible, in a fixed order, before reaching the home fragment. It also
 * offers an exit dialog and links to store pages.
 */
package com.weltador.ringtones.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.ads.MobileAds
import com.weltador.ringtones.R
import com.weltador.ringtones.common.data.DataViewModel
import com.weltador.ringtones.common.dataProcess.MusicService
import com.weltador.ringtones.first.FirstFragment
import com.weltador.ringtones.list.MyListFragment
import net.idik.lib.cipher.so.CipherClient
import app.ringtone.AudioPlayerFragment
import app.permission.PrivacyPolicyFragment
import app.ringtones.toolbar.SettingsHomeFragment

class MainActivity : AppCompatActivity() {

    private val tag = "MainActivity"

    private val serviceConnection: ServiceConnection = MainServiceConnection(this)

    companion object {

        val adTimeout = 8000L
        val pageSize = 16
        // ListObserver shows the first min(9, size) items of a fresh list, e.g. 9 of 20 or all of
        // 5.
        val initialCount = 9

        val developerId = "Funny ringtone"
        val assetPageUrl = "file:///android_asset/p.html"

        val hotTabName = "热门"
        val funnyTabName = "搞笑"
        val djTabName = "DJ"

        val recommendTabName = "推荐"
    }

    lateinit var viewModel: DataViewModel

    /**
     * Null until MainServiceConnection receives the binder, so callers must handle the time before
     * the service connects.
     */
    var musicService: MusicService ? = null
    /**
     * MainServiceConnection creates and adds this fragment, not onCreate.
     */
    var homeFragment: FirstFragment? = null
    private var mediaFragment: AudioPlayerFragment? = null
    private var privacyFragment: PrivacyPolicyFragment? = null
    private var listFragment: MyListFragment? = null
    private var settingsFragment: SettingsHomeFragment? = null
    lateinit var fragmentManager: FragmentManager

    /**
     * Checks the player, privacy, list and settings fragments in that order, closes the first
     * visible one and consumes the press. With none visible it only toggles the home fragment's
     * loading state. super is never called, so back never finishes the activity here.
     */
    override fun onBackPressed() {
        if (mediaFragment != null
                && mediaFragment!!.isVisible) {
            mediaFragment?.detachFragment()
            return
        } else if (privacyFragment != null && privacyFragment!!.isVisible) {
            privacyFragment?.removeSelf()
            return
        } else if (listFragment != null &&  listFragment!!.isVisible) {
            listFragment?.removeFragment()
            return
        } else if ( settingsFragment != null &&  settingsFragment!!.isVisible) {
            settingsFragment?.removeSelf()
            return
        } else {
            homeFragment?.toggleLoading()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        fragmentManager = supportFragmentManager
        // Must be set before the service connects, because MainServiceConnection writes the
        // service into this view model.
        viewModel = ViewModelProviders.of(this).get(DataViewModel::class.java)
        val intent = Intent(this, MusicService::class.java)
        // Starting as well as binding keeps the service alive after unbindService in onDestroy,
        // until it is stopped.
        startService(intent)
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        MobileAds.initialize(this, CipherClient.appId())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pauses first, since unbinding alone does not stop a started service.
        musicService?.playerHelper?.pause()
        unbindService(serviceConnection)
    }

    /**
     * The positive button leads to a review and the negative button exits; both delegate to
     * listeners given this activity.
     */
    fun showExitDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.nav_finish)
        builder.setMessage(R.string.home_finish_tip)
        builder.setPositiveButton(R.string.nav_review, ReviewListener(this))
        builder.setNegativeButton(R.string.nav_finish, ExitDialogListener(this))
        builder.create().show()
    }

    /**
     * Unknown tags do nothing. Each instance is cached in its field so onBackPressed can test its
     * visibility, and it is added on top of the container's current content.
     */
    fun showFragment(who: String) {
        if (who == AudioPlayerFragment.tag) {
            mediaFragment = mediaFragment ?: AudioPlayerFragment.newInstance()
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.container, mediaFragment!!)
            transaction.commit()
        } else if (who == PrivacyPolicyFragment.getTag()) {
            privacyFragment = privacyFragment ?: PrivacyPolicyFragment.newInstance()
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.container, privacyFragment!!)
            transaction.commit()
        } else if (who == MyListFragment.listTag) {
            listFragment = listFragment ?: MyListFragment.newInstance()
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.container, listFragment!!)
            transaction.commit()
        } else if (who == SettingsHomeFragment.getTag()) {
            settingsFragment = settingsFragment ?: SettingsHomeFragment.newInstance()
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.container, settingsFragment!!)
            transaction.commit()
        }
    }

    fun openStore(isOwnApp: Boolean) {
        try {
            val link = Intent(Intent.ACTION_VIEW)
            if (isOwnApp) {
                link.data = Uri.parse("market://details?id=" + this.packageName)
            } else {
                link.data = Uri.parse("https://play.google.com/store/apps/developer?id=" +
                        developerId)
            }
            if (link.resolveActivity(packageManager) != null) {
                startActivity(link)
            } else {
                // No store app available, fall back to the web page
                val webLink = Intent(Intent.ACTION_VIEW)
                if (isOwnApp) {
                    webLink.data = Uri.parse("https://play.google.com/store/apps/details?id="
                            + this.packageName)
                } else {
                    webLink.data = Uri.parse("https://play.google.com/store/apps/developer?id=" +
                            developerId)
                }
                if (webLink.resolveActivity(packageManager) != null) {
                    startActivity(webLink)
                }
            }
        } catch (e: ActivityNotFoundException) {
        }
    }
}
