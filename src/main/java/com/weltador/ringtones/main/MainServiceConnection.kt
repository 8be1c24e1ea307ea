/*
 * Receives the music service's binder and publishes the service to both the activity and its view
 * model. It then creates the home fragment if needed and adds it, so the home screen appears only
 * once the service connects.
 */
package com.weltador.ringtones.main

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.weltador.ringtones.R
import com.weltador.ringtones.common.dataProcess.MusicService
import com.weltador.ringtones.first.FirstFragment

class MainServiceConnection(private val activity: MainActivity) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // This connection is only bound to MusicService, so its binder must be a LocalBinder.
        val myBinder = binder as MusicService.LocalBinder
        activity.musicService = myBinder.getService()
        activity.viewModel.musicService = activity.musicService
        if (activity.homeFragment == null) {
            activity.homeFragment = FirstFragment.newInstance()
        }
        if (activity.musicService != null) {
            val transaction = activity.fragmentManager.beginTransaction()
            transaction.add(R.id.container, activity.homeFragment!!)
            // State loss is allowed because the callback can arrive after the activity saved its
            // state, where commit() would throw.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {

    }
}
