/*
 * Turns each result code from RingtoneSettings into a centered toast. The four type codes show a
 * localized label followed by "Success". The set action shows where the file was saved. Share
 * shows nothing, and any other value, including null, shows "error".
 */
package app.ringtone

import android.os.Environment
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.Observer
import com.weltador.ringtones.R

/**
 * Reports the outcome of RingtoneSettings. The result is one of the RingtoneSettings codes.
 */
internal class ToastResultObserver(private val fragment: AudioPlayerFragment) : Observer<Int> {
    override fun onChanged(result: Int?) {
        // Branches are plain equality checks taken in order, so if two codes shared a value only
        // the first matching branch would run.
        when {
            result == RingtoneSettings.typeRingtone -> {
                val toast = Toast.makeText(fragment.context,
                    "${fragment.getString(R.string.home_tab_ring)} Success",
                    Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
            result == RingtoneSettings.typeNotification -> {
                val toast = Toast.makeText(fragment.context,
                    "${fragment.getString(R.string.audio_rt_notification)} Success",
                    Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
            result == RingtoneSettings.typeCustom -> {
                val toast = Toast.makeText(fragment.context,
                    "${fragment.getString(R.string.audio_rt_contacts)} Success",
                    Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
            result == RingtoneSettings.typeAlarm -> {
                val toast = Toast.makeText(fragment.context,
                    "${fragment.getString(R.string.audio_rt_alarm)} Success",
                    Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
            result == RingtoneSettings.actionSet -> {
                // The path is rebuilt here, not read from RingtoneSettings: the app's external
                // ringtones directory plus the text after the last slash of audiourl. For example,
                // a/b/song.mp3 gives ".../Ringtones/song.mp3". A null directory or ringtone shows
                // up as the word null in the text.
                val directoryPath =
                    fragment.context?.getExternalFilesDir(Environment.DIRECTORY_RINGTONES)?.absolutePath
                val path = directoryPath.toString() + "/" +
                        fragment.currentRingtone?.audiourl?.substringAfterLast("/")
                val toast = Toast.makeText(fragment.context,
                    "${fragment.getString(R.string.photo_save_path)}$path",
                    Toast.LENGTH_LONG)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
            // Share results show no toast.
            result == RingtoneSettings.actionShare -> {

            }
            else -> {
                // Also reached for a null result, since null matches none of the codes above.
                Toast.makeText(fragment.context, "error", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
