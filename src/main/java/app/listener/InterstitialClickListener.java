/*
 * Click handler that ends the VPN session from a bottom sheet and may show an interstitial ad. On
 * click it dismisses the dialog, stops the VPN through the activity and empties the container.
 * Only when the stored SUBSCRIBE_KEY_VALUES flag is false or unset, it attaches a full-screen
 * callback to the activity's interstitial ad and shows it.
 */
package app.listener;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.brinorex.applevpnproxy.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialClickListener implements View.OnClickListener {

    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final FrameLayout container;
    public final MainActivity activity;


    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        activity.stopVpn();

        container.removeAllViews();
        // A missing key defaults to false, so the ad path also runs when no flag was ever stored.
        if (Intrinsics.areEqual(MainActivity.getPrefs(this.activity).prefs.getBoolean("SUBSCRIBE_KEY_VALUES", false), Boolean.FALSE)) {

            InterstitialAd ad = this.activity.interstitialAd;
            if (ad != null) {
                ad.setFullScreenContentCallback(new InterstitialFullScreenCallback(this.activity));

                // The field is read again before show, so if it is null there, nothing is shown.
                ad = this.activity.interstitialAd;
                if (ad != null) {
                    ad.show(this.activity);
                }
            }

        }

    }

    public InterstitialClickListener(MainActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog, FrameLayout container) {


            this.activity = activity;
            this.dialog = dialog;
            this.container = container;
    }
}
