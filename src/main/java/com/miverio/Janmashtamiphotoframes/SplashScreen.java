/*
 * Checks connectivity. Only when online does it create the interstitial, keep it in the static
 * splashAd and start loading it; offline the field is left as it was. The editor is started in
 * either case, and the splash finishes at once, so it never stays on the back stack.
 */
package com.miverio.Janmashtamiphotoframes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.miverio.Janmashtamiphotoframes.network.ConnectionChecker;

/**
 * The launcher: when online it starts loading the interstitial that the editor shows on save, then
 * opens the editor.
 */
public class SplashScreen extends AppCompatActivity {
    public static InterstitialAd splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (new ConnectionChecker(this).isConnectingToInternet()) {
            splashAd = new InterstitialAd(this);
            splashAd.setAdUnitId(getString(R.string.interstial_id_splash));
            splashAd.loadAd(new AdRequest.Builder().build());
        }
        startActivity(new Intent(this, EditingActivity.class));
        finish();
    }
}
