/*
 * Observer that stores each AudioBean it receives as the fragment's current ringtone, then
 * refreshes the play UI, in that order.
 */
package app.ringtone;

import androidx.lifecycle.Observer;

import com.weltador.ringtones.first.AudioBean;

final class AudioObserver implements Observer<AudioBean> {
    final AudioPlayerFragment host;

    @Override
    public final void onChanged(AudioBean audioBean) {
        host.setCurrentRingtone(audioBean);
        host.updatePlayUi();
    }

    AudioObserver(AudioPlayerFragment fragment) {
        this.host = fragment;
    }
}
