/*
 * Full-screen callback for an interstitial ad shown from the main activity. It clears the
 * activity's interstitialAd reference when the ad fails to show or is dismissed, so the used ad is
 * not shown again. On dismissal it also requests a new interstitial, and that request's
 * InterstitialLoadCallback stores the result back on the activity.
 */
package app.listener;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.brinorex.applevpnproxy.ui.MainActivity;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {

    public final MainActivity activity;


    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        Log.d("INTERSTITIAL", "Ad failed to show.");
        // No reload happens on this path, so the field stays null until some other load sets it.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {

        Log.d("INTERSTITIAL", "Ad showed fullscreen content.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {


        Log.d("INTERSTITIAL", "Ad was dismissed.");activity.interstitialAd = null;
        // Load the next interstitial ad.
        InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000002",
                new AdRequest.Builder().build(), new InterstitialLoadCallback(activity));
    }

    public InterstitialFullScreenCallback(MainActivity activity) {
        super();


            this.activity = activity;


    }
}
