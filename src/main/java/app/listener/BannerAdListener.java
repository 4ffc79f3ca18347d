package app.listener;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.brinorex.applevpnproxy.ui.CurrentStatisticActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logs banner load results under the activity's log tag. Click, close and open events do nothing.
 */
public final class BannerAdListener extends AdListener {

    public final CurrentStatisticActivity activity;

    @Override
    public void onAdClicked() {
        // Code to be executed when the user clicks on an ad.
    }

    @Override
    public void onAdClosed() {
        // Code to be executed when the user is about to return.
        // to the app after tapping on an ad.
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Code to be executed when an ad request fails.
        Intrinsics.checkNotNullParameter(adError, "adError");

       // A failed banner is only logged. This listener makes no retry.
       Log.d((this.activity).logTag, "BannerFailedLoaded");}

    @Override
    public void onAdLoaded() {
        // Code to be executed when an ad finishes loading.

        Log.d(activity.logTag, "BannerLoaded");
    }

    @Override
    public void onAdOpened() {
        // Code to be executed when an ad opens an overlay that
        // covers the screen.
    }

    public BannerAdListener(CurrentStatisticActivity activity) {
        super();

        this.activity = activity;



    }
}
