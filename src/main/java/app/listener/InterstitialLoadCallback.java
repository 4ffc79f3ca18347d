/*
 * Receives the outcome of an interstitial ad load for the main activity. A loaded ad is stored in
 * the activity's interstitialAd field, where the click handler reads it before showing. A failed
 * load logs the error message and sets the field to null, so nothing stale is shown.
 */
package app.listener;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.brinorex.applevpnproxy.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final MainActivity activity;

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");

        Log.d("INTERSTITIAL", "Ad was loaded.");activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");

        Log.d("INTERSTITIAL", adError.getMessage());
        activity.interstitialAd = null;
    }

    public InterstitialLoadCallback(MainActivity activity) {
        super();

        this.activity = activity;



    }
}
