/*
 * Offers a 30-day and a one-year subscription button, each given an index-numbered listener
 * holding this activity. startPurchase builds a BillingClient whose listener dismisses
 * loadingDialog and, on an OK response, stores SUBSCRIBE_KEY_VALUES as true, the flag
 * ServerListActivity checks before offering an ad or a purchase, then finishes with RESULT_OK.
 */
package com.brinorex.applevpnproxy.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.brinorex.applevpnproxy.R;

import app.ads.AppPreferences;
import app.vpn.proxy.dialog.LoadingDialog;
import unnamed.PurchaseClickListener;

/**
 * Sells the VIP subscription for 30 days or a year.
 */
public class PurchaseActivity extends AppCompatActivity {

    public final LoadingDialog loadingDialog = new LoadingDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        findViewById(R.id.btn30Days).setOnClickListener(new PurchaseClickListener(0, this));
        findViewById(R.id.btn1Year).setOnClickListener(new PurchaseClickListener(1, this));
    }

    /** A paid purchase makes the user a subscriber and closes with RESULT_OK; otherwise it says so. */
    public static void startPurchase(PurchaseActivity activity, String sku) {
        BillingClient client = BillingClient.newBuilder(activity).setListener((result, purchases) -> {
            activity.loadingDialog.dismiss();
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // commit writes synchronously, so the flag is on disk before the activity
                // finishes.
                new AppPreferences(activity).editor.putBoolean("SUBSCRIBE_KEY_VALUES", true).commit();
                activity.setResult(RESULT_OK);
                activity.finish();
            } else {
                Toast.makeText(activity, R.string.payment_failed, Toast.LENGTH_SHORT).show();
            }
        }).build();
        // The outcome comes later through the listener above, not from this call.
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSku(sku).build());
    }
}
