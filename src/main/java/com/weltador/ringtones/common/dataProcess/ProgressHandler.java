/*
 * Handler tied to a PlayerHelper: each message, whatever its content, triggers a check of the
 * shared MediaPlayer and, while it plays, marks the current bean playing and posts it to the
 * playing LiveData.
 */
package com.weltador.ringtones.common.dataProcess;

import android.os.Handler;
import android.os.Message;

import com.weltador.ringtones.first.AudioBean;

import org.jetbrains.annotations.Nullable;

public final class ProgressHandler extends Handler {
    // Re-publishes the playing state while the player is still running.
    @Override
    public void handleMessage(@Nullable Message msg) {
        super.handleMessage(msg);
        if (service.getMediaPlayer().isPlaying()) {
            AudioBean currentBean = PlayerHelper.getCurrentBean(service);
            if (currentBean != null) {
                currentBean.setPlaystate(PlayerHelper.Companion.getSTATE_PLAYING());
            }
            service.getPlayingLiveData().setValue(PlayerHelper.getCurrentBean(service));
        }
    }

    final PlayerHelper service;

    ProgressHandler(PlayerHelper playerHelper) {
        // The no-argument constructor binds to the creating thread's Looper, and LiveData.setValue
        // needs the main thread, so this must be created there.
        super();
        this.service = playerHelper;
    }
}
