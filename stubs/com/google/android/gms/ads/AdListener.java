// Stand-in for the Google Mobile Ads SDK, which no registry serves: the members this app calls.
// No ad ever fills, so the stand-in never calls these back.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
