package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's request: it carries nothing, as there is no ad network here.
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
