/*
 * Loads the repository's audio list and label into the player, then plays the current ringtone. A
 * null label or a null ringtone throws.
 */
package app.ringtone

import android.view.View

internal class PlayClickListener(private val fragment: AudioPlayerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.getRepository()?.audioList?.let { fragment.musicPlayer?.playList = it }
        fragment.musicPlayer?.playlistName = fragment.viewModel.getRepository()?.label!!
        fragment.musicPlayer?.play(fragment.currentRingtone!!)
    }
}
