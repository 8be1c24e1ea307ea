package app.ringtone

import android.os.Environment
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.Observer
import com.weltador.ringtones.R

/**
 * Reports the outcome of RingtoneSettings. The result is one of the RingtoneType codes.
 */
internal class ToastResultObserver(private val fragment: AudioPlayerFragment) : Observer<Int> {
    override fun onChanged(result: Int?) {
        when {
            result == RingtoneSettings.RingtoneType.ringtone() -> {
                val toast = Toast.makeText(fragment.context,
                    "${fragment.getString(R.string.home_tab_ring)} Success",
                    Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
            result == RingtoneSettings.RingtoneType.notification() -> {
                val toast = Toast.makeText(fragment.context,
                    "${fragment.getString(R.string.audio_rt_notification)} Success",
                    Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
            result == RingtoneSettings.RingtoneType.contacts() -> {
                val toast = Toast.makeText(fragment.context,
                    "${fragment.getString(R.string.audio_rt_contacts)} Success",
                    Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
            result == RingtoneSettings.RingtoneType.alarm() -> {
                val toast = Toast.makeText(fragment.context,
                    "${fragment.getString(R.string.audio_rt_alarm)} Success",
                    Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
            result == RingtoneSettings.RingtoneType.custom() -> {
                // The file name is the part of audiourl after its last "/". For example,
                // "x/y/tone.mp3" gives "tone.mp3", shown after the app's ringtones directory.
                val directoryPath =
                    fragment.context?.getExternalFilesDir(Environment.DIRECTORY_RINGTONES)?.absolutePath
                val path = directoryPath.toString() +
                        fragment.currentRingtone?.audiourl?.substringAfterLast("/")
                val toast = Toast.makeText(fragment.context,
                    "${fragment.getString(R.string.photo_save_path)}$path",
                    Toast.LENGTH_LONG)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
            // Share shows no toast.
            result == RingtoneSettings.RingtoneType.share() -> {

            }
            else -> {
                Toast.makeText(fragment.context, "error", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
