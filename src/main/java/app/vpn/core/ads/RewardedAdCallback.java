/*
 * Acts once the user has earned the reward of the ad shown from the server list: it dismisses that
 * activity's loading dialog and returns the picked server, which finishes the activity with
 * RESULT_OK.
 */
package app.vpn.core.ads;

import com.brinorex.applevpnproxy.ui.ServerListActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The earned reward unlocks the chosen server.
 */
public final class RewardedAdCallback implements OnUserEarnedRewardListener {

    public final ServerListActivity activity;

    public RewardedAdCallback(ServerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        activity.loadingDialog.dismiss();
        activity.returnServer();
    }
}
