/*
 * Hides the loading view when a message arrives while an ad is marked as showing, then clears that
 * shared flag. After that, AdEventListener's load callback no longer shows the ad.
 */
package com.weltador.ringtones.first;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import org.jetbrains.annotations.Nullable;

public final class HideAdHandler extends Handler {
    final FirstFragment fragment;

    HideAdHandler(FirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(@Nullable Message msg) {
        super.handleMessage(msg);
        if (FirstFragment.Companion.isShowing()) {
            if (fragment.getLoad().getVisibility() == View.VISIBLE) {
                fragment.getLoad().setVisibility(View.GONE);
            }
            FirstFragment.Companion.setShowing(false);
        }
    }
}
