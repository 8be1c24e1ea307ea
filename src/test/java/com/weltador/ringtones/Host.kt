package com.weltador.ringtones

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.weltador.ringtones.common.data.MyDatabase
import com.weltador.ringtones.common.dataProcess.MusicService
import com.weltador.ringtones.first.AudioBean
import com.weltador.ringtones.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The host's part, as Android does it: a new process (no database singleton left from a test
 * before), MusicService created and its binder handed to bindService, then MainActivity launched.
 */
object Host {
    fun start(): ActivityController<MainActivity> {
        MyDatabase.instance?.close()
        MyDatabase.instance = null
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.onBind(Intent(app, MusicService::class.java)))
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Runs the main looper, while database work on other threads finishes, until [done]. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun rows(list: RecyclerView): List<AudioBean> =
        (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<AudioBean, *>).data

    fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
