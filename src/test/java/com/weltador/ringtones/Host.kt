package com.weltador.ringtones

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIds
import app.ringtone.AudioPlayerFragment
import com.weltador.ringtones.common.data.MyDatabase
import com.weltador.ringtones.common.dataProcess.MusicService
import com.weltador.ringtones.first.AudioBean
import com.weltador.ringtones.list.MyListFragment
import com.weltador.ringtones.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The host's part, as Android does it: a new process (no database singleton or view-model
 * factory holding the Application of a test before) of a fresh install unless [installed] (the
 * app's files stay between tests here), MusicService created and its binder handed to
 * bindService, then MainActivity launched; and the user's taps.
 */
object Host {
    fun start(installed: Boolean = false): ActivityController<MainActivity> {
        MyDatabase.instance?.close()
        MyDatabase.instance = null
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        val app = RuntimeEnvironment.getApplication()
        if (!installed) app.deleteDatabase(MyDatabase.databaseName)
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.onBind(Intent(app, MusicService::class.java)))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The home list loads on other threads; left running, it would land in the next test.
        idleUntil { controller.get().homeFragment?.items?.isNotEmpty() == true }
        return controller
    }

    /** An earlier start's database file: the shipped one, changed by [sql] with [args]. */
    fun installDatabase(sql: String, vararg args: Any) {
        MyDatabase.instance?.close()
        val app = RuntimeEnvironment.getApplication()
        val dbFile = app.getDatabasePath(MyDatabase.databaseName)
        dbFile.parentFile!!.mkdirs()
        app.assets.open(MyDatabase.databaseName).use { input -> dbFile.outputStream().use { input.copyTo(it) } }
        SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READWRITE).use { it.execSQL(sql, args) }
    }

    /** Starts the app, whose home list then shows its rows, and lets it draw them. */
    fun home(): MainActivity {
        val activity = start().get()
        settle()
        return activity
    }

    /** Lets the main looper draw a frame: layouts and row bindings. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    inline fun <reified T> screen(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    /** Taps a category tab on home and waits until the category list shows its rows. */
    fun openCategory(activity: MainActivity, tab: Int): MyListFragment {
        click(activity.findViewById(android.R.id.content), tab)
        val fragment = screen<MyListFragment>(activity)!!
        idleUntil { fragment.listAdapter!!.data.isNotEmpty() }
        settle()
        return fragment
    }

    fun list(fragment: MyListFragment): RecyclerView = fragment.requireView().findViewById(ResourceIds.list_list)

    /** Taps a list row: the player screen opens for it. */
    fun openPlayer(activity: MainActivity, list: RecyclerView, position: Int): AudioPlayerFragment {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
        return screen<AudioPlayerFragment>(activity)!!
    }

    /** The host has an app that answers [intent]. */
    fun answered(intent: Intent) {
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "host"; name = "host.A" } }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(intent, info)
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

    /** Scrolls to the load-more footer, page by page, until it is gone. */
    fun scrollToEnd(list: RecyclerView) {
        repeat(10) {
            if (list.adapter!!.itemCount == rows(list).size) return
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** Taps a toolbar's navigation arrow. */
    fun navigateUp(toolbar: Toolbar) {
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The system Back. */
    fun back(activity: MainActivity) {
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
