/*
 * Launches the app through Host.home and prints what home shows: the toolbar title, the three
 * category tab texts, the listed row titles and whether the loading cover is up. It then renders
 * the decor view into a PNG.
 */
package com.weltador.ringtones

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIds
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app as Android would and prints what the home screen shows; saves a picture of it
 * as target/home.png. Not a test: run it with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val activity = Host.home()
        val list = activity.findViewById<RecyclerView>(R.id.firstList)
        val decor = activity.window.decorView
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        println("toolbar: ${toolbar.title}")
        println("tabs: " + listOf(ResourceIds.cat1, ResourceIds.cat2, ResourceIds.cat3)
            .joinToString(" | ") { activity.findViewById<TextView>(it).text })
        val rows = Host.rows(list)
        println("rows listed (${rows.size}): " + rows.joinToString(", ") { it.title })
        // Only VISIBLE counts as shown; INVISIBLE and GONE both print hidden.
        val cover = activity.findViewById<View>(R.id.loading).visibility == View.VISIBLE
        println("loading cover: " + if (cover) "visible" else "hidden")
        // Host.home lets the looper lay the screen out first, because a decor view still at zero
        // width or height would make createBitmap throw.
        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        // FileOutputStream does not create parent folders, so target must exist before the write.
        File("target").mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        FileOutputStream("target/home.png").use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/home.png")
    }
}
