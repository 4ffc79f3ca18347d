/*
 * Lists the server names from resources, marking the VIP ones, and answers the main screen with
 * the tapped name. A VIP pick without the stored subscription flag opens AdOrPurchaseDialog, and
 * the name then goes back only after a rewarded ad's reward or a purchase that returns RESULT_OK
 * under purchaseRequestCode. The rewarded ad is loaded up front into rewardedAd.
 */
package com.brinorex.applevpnproxy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.brinorex.applevpnproxy.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Arrays;
import java.util.List;

import app.ads.AppPreferences;
import app.vpn.core.dialog.AdOrPurchaseDialog;
import app.vpn.proxy.dialog.LoadingDialog;

/**
 * Lists the servers. A VIP server is unlocked by a rewarded ad or a purchase, unless the user subscribes.
 */
public class ServerListActivity extends AppCompatActivity {

    public final int purchaseRequestCode = 102;
    public final LoadingDialog loadingDialog = new LoadingDialog();
    public RewardedAd rewardedAd;
    /** The server picked last. */
    public String server;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] servers = getResources().getStringArray(R.array.servers);
        List<String> vip = Arrays.asList(getResources().getStringArray(R.array.vip_servers));
        String[] labels = new String[servers.length];
        for (int i = 0; i < servers.length; i++) {
            // The suffix is only for display: a VIP server X is listed as "X (VIP)".
            labels[i] = vip.contains(servers[i]) ? servers[i] + " (VIP)" : servers[i];
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Taken from servers, not labels, so the returned name has no suffix; it is set before
            // branching, so a later returnServer after an ad or purchase sends this pick.
            server = servers[position];
            // Read again on every tap, so a subscription stored by PurchaseActivity counts from
            // the next pick.
            if (vip.contains(server) && !new AppPreferences(this).prefs.getBoolean("SUBSCRIBE_KEY_VALUES", false)) {
                new AdOrPurchaseDialog().show(getSupportFragmentManager(), "AdOrPurchaseDialog");
            } else {
                returnServer();
            }
        });
        setContentView(list);
        // Only onAdLoaded is handled, so rewardedAd stays null until a load succeeds.
        RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000003", new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == purchaseRequestCode && resultCode == RESULT_OK) {
            returnServer();
        }
    }

    /** Hands the picked server back to the main screen. */
    public void returnServer() {
        // MainActivity reads this extra and fetches the config for it.
        setResult(RESULT_OK, new Intent().putExtra("server", server));
        finish();
    }
}
