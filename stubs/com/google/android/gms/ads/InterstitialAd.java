// Stand-in for the Google Mobile Ads SDK, which no registry serves: the members this app calls.
// No ad ever fills: isLoaded() stays false, so the listener is never called and show() never reached.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Does nothing here, while the SDK fetches an ad in the background.
     */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
