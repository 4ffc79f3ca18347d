package app.ads;

import com.brinorex.applevpnproxy.utillity.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * While the app-open ad shows, no other is shown. Once dismissed it is dropped and the next is loaded.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
