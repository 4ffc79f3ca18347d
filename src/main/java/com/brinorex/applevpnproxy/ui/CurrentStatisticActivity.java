/*
 * Shows the COUNTRY and CITY entries stored in the preferences as "country - city" and loads a
 * banner whose listener is given this activity.
 */
package com.brinorex.applevpnproxy.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brinorex.applevpnproxy.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.ads.AppPreferences;
import app.listener.BannerAdListener;

/**
 * Shows the connected server and a banner.
 */
public class CurrentStatisticActivity extends AppCompatActivity {

    /**
     * MainActivityTest looks for the banner's log lines under this tag.
     */
    public final String logTag = "CurrentStatistic";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic);
        SharedPreferences prefs = new AppPreferences(this).prefs;
        ((TextView) findViewById(R.id.textServer)).setText(prefs.getString("COUNTRY", "") + " - " + prefs.getString("CITY", ""));
        AdView adView = findViewById(R.id.adView);
        adView.setAdListener(new BannerAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
