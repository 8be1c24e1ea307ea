/*
 * Syncs the playlist as the next button does, but reaches playPrevious through the view model's
 * service helper rather than through fragment.musicPlayer.
 */
package app.ringtone

import android.view.View

internal class PlayPreviousClickListener(private val fragment: AudioPlayerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.getRepository()?.audioList?.let { fragment.musicPlayer?.playList = it }
        fragment.musicPlayer?.playlistName = fragment.viewModel.getRepository()?.label!!
        fragment.musicPlayer?.currentIndex = fragment.musicPlayer?.playList?.indexOf(
            fragment.currentRingtone)!!
        fragment.viewModel.musicService?.playerHelper?.playPrevious()
    }
}
