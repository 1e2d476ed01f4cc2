// Stand-in for a Google Mobile Ads interstitial: an ad server that always fills, so loadAd makes the
// ad ready at once and show uses it up and counts it; nothing is drawn, no network.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private static InterstitialAd lastCreated;

    private String adUnitId;
    private boolean loaded;
    private int loadCount;
    private int showCount;

    public InterstitialAd(Context context) {
        lastCreated = this;
    }

    /** The interstitial made last in this process, or null. */
    public static InterstitialAd getLastCreated() {
        return lastCreated;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Ads here never open, close or fail, so the listener is never called. */
    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit id must be set before loadAd");
        }
        loadCount++;
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad; does nothing when none is loaded. */
    public void show() {
        if (loaded) {
            loaded = false;
            showCount++;
        }
    }

    public int getLoadCount() {
        return loadCount;
    }

    public int getShowCount() {
        return showCount;
    }
}
