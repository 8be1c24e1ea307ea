package com.weltador.ringtones.common.dataProcess;

import android.media.MediaPlayer;

import com.weltador.ringtones.first.AudioBean;

final class PreparedListener implements MediaPlayer.OnPreparedListener {
    final PlayerHelper service;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Playback starts as soon as preparation finishes, unless a stop asked while loading left
        // the bean idle; then the tone stays prepared for the next play.
        AudioBean currentBean = PlayerHelper.getCurrentBean(service);
        if (currentBean != null && currentBean.getPlaystate() == PlayerHelper.Companion.getSTATE_IDLE()) {
            return;
        }
        service.getMediaPlayer().start();
        if (currentBean != null) {
            currentBean.setPlaystate(PlayerHelper.Companion.getSTATE_PLAYING());
        }
        // The bean is fetched again, so null is published when no bean is current.
        service.getPlayingLiveData().setValue(PlayerHelper.getCurrentBean(service));
    }

    PreparedListener(PlayerHelper playerHelper) {
        this.service = playerHelper;
    }
}
