package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's listener: callbacks that do nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
