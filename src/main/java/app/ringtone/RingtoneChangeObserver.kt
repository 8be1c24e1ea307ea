/*
 * Handles the player's stopped events. When the item equals the current ringtone and is idle, the
 * play button returns to the start icon, and events for other items are ignored.
 */
package app.ringtone

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import app.ids.ResourceIds
import com.weltador.ringtones.R
import com.weltador.ringtones.common.dataProcess.PlayerHelper
import com.weltador.ringtones.first.AudioBean

internal class RingtoneChangeObserver(private val fragment: AudioPlayerFragment) : Observer<AudioBean> {
    override fun onChanged(audio: AudioBean?) {
        // Equality goes through AudioBean's equals, and two nulls also match.
        if (audio == fragment.currentRingtone) {
            if (audio?.playstate == PlayerHelper.STATE_IDLE) {
                fragment.requireView().findViewById<AppCompatImageView>(ResourceIds.play)
                    .setImageResource(R.drawable.ic_start)
            }
        }
    }
}
