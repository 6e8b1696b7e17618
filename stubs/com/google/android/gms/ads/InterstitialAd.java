// Stand-in for the ad SDK's InterstitialAd: no ad network can be reached here, so an ad counts as
// loaded once loadAd has been called, and showing it shows nothing and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads at once here; the SDK loads over the network and reports loaded only later.
     */
    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    /** Whether an ad is loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad: marks it no longer loaded and tells the listener that it closed. */
    public void show() {
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
