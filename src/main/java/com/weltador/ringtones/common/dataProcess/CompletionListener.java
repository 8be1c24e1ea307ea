/*
 * When playback finishes, marks the PlayerHelper's current bean idle and posts it to the stopped
 * LiveData so observers learn the tone ended.
 */
package com.weltador.ringtones.common.dataProcess;

import android.media.MediaPlayer;

import com.weltador.ringtones.first.AudioBean;

final class CompletionListener implements MediaPlayer.OnCompletionListener {
    final PlayerHelper service;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AudioBean currentBean = PlayerHelper.getCurrentBean(service);
        if (currentBean != null) {
            currentBean.setPlaystate(PlayerHelper.Companion.getSTATE_IDLE());
        }
        // With no current bean, null is posted.
        service.getStoppedLiveData().setValue(PlayerHelper.getCurrentBean(service));
    }

    CompletionListener(PlayerHelper playerHelper) {
        this.service = playerHelper;
    }
}
