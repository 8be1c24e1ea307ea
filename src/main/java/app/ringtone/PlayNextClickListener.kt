/*
 * Syncs the playlist the same way as play, then sets currentIndex to the ringtone's position (-1
 * if it is absent) before asking for the next track.
 */
package app.ringtone

import android.view.View

internal class PlayNextClickListener(private val fragment: AudioPlayerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.getRepository()?.audioList?.let { fragment.musicPlayer?.playList = it }
        fragment.musicPlayer?.playlistName = fragment.viewModel.getRepository()?.label!!
        fragment.musicPlayer?.currentIndex = fragment.musicPlayer!!.playList
            .indexOf(fragment.currentRingtone)
        fragment.musicPlayer?.playNext(true)
    }
}
