/*
 * Sends up-arrow clicks to the host's back handling, so the host must be a MainActivity.
 */
package app.ringtone

import android.view.View
import com.weltador.ringtones.main.MainActivity

internal class BackClickListener(private val fragment: AudioPlayerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as MainActivity).onBackPressed()
    }
}
