package app.ringtone;

import androidx.lifecycle.t;

import com.weltador.ringtones.first.AudioBean;

/**
 * Observes AudioBean values for the host fragment and redraws its playback controls.
 */
final class AudioObserver<T> implements t<AudioBean> {
    final AudioPlayerFragment host;

    @Override
    public final void a(AudioBean audioBean) {
        // The host gets the bean first, so updatePlayUi already sees it.
        host.getViewModel(audioBean);
        host.updatePlayUi();
    }

    AudioObserver(AudioPlayerFragment fragment) {
        this.host = fragment;
    }
}
