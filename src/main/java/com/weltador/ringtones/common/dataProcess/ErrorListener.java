/*
 * MediaPlayer error handler that returns false for every error, leaving it unhandled, so
 * MediaPlayer then calls its completion listener.
 */
package com.weltador.ringtones.common.dataProcess;

import android.media.MediaPlayer;

import org.jetbrains.annotations.Nullable;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(@Nullable MediaPlayer mp, int what, int extra) {
        return false;
    }

    ErrorListener() {
    }
}
