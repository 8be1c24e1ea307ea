/*
 * Responds to interstitial ad events for the fragment by hiding its loading view and showing the
 * ad. The shared showing flag decides whether a failure hides the view and whether a loaded ad is
 * shown.
 */
package com.weltador.ringtones.first;

import android.view.View;

import com.google.android.gms.ads.AdListener;

public final class AdEventListener extends AdListener {
    final FirstFragment fragment;

    AdEventListener(FirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        fragment.getLoad().setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (FirstFragment.Companion.isShowing()) {
            fragment.getLoad().setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (FirstFragment.Companion.getInterstitialAd(fragment).isLoaded()) {
            // A load that arrives after the flag was cleared leaves the ad unshown.
            if (FirstFragment.Companion.isShowing()) {
                FirstFragment.Companion.getInterstitialAd(fragment).show();
            }
        }
    }
}
