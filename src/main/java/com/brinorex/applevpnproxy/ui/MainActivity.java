/*
 * Runs the VPN client's main screen. onCreate records whether a network is up, gives the server
 * view, connect, reconnect, the menu button and five drawer entries index-numbered listeners, and
 * starts three loads: the public IP, the VPN account and an interstitial ad. A picked server comes
 * back through onActivityResult, which fetches its config and hands showServer on to refresh the
 * label. Connecting goes through toggleVpn, which either asks for the VPN permission or enters
 * onActivityResult at once, and that branch starts OpenVpnEngine with ovpnConfig, username and
 * password; stopVpn undoes it.
 */
package com.brinorex.applevpnproxy.ui;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brinorex.applevpnproxy.R;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ads.AppPreferences;
import app.api.ApiService;
import app.api.GithubApiClient;
import app.listener.DismissClickListener;
import app.listener.InterstitialClickListener;
import app.listener.InterstitialLoadCallback;
import app.listener.IpInfoCallback;
import app.listener.ServerConfigCallback;
import app.listener.ServerUserDataCallback;
import app.vpn.proxy.databinding.ActivityMainBinding;
import app.vpn.proxy.dialog.RatingDialog;
import openvpn.OpenVpnEngine;
import unnamed.MainClickListener;
import unnamed.MenuClickListener;

/**
 * The main screen: public IP, server choice, connect and disconnect, and the drawer menu.
 */
public class MainActivity extends AppCompatActivity {

    /** Request code of the VPN permission asked by toggleVpn. */
    public static final int vpnPermissionCode = 100;
    /**
     * The server list's answer is matched against this code; only RESULT_OK under it leads to a
     * config fetch.
     */
    public final int serverListRequestCode = 101;
    public final String logTag = "MainActivity";
    /** True while the network is up. */
    public boolean isOnline;
    /**
     * Set true when onActivityResult starts the engine and false in stopVpn.
     */
    public boolean isConnected;
    /**
     * The callbacks handed this activity fill these fields, and the engine start uses ovpnConfig,
     * username and password as they stand at that moment.
     */
    public String ovpnConfig;
    public String username;
    public String password;
    public String flag;
    public String city;
    public String country;
    public ActivityMainBinding binding;
    public InterstitialAd interstitialAd;
    public AppPreferences prefs;
    /**
     * Built once in onCreate and used again by onActivityResult for server fetches.
     */
    private ApiService api;

    public static AppPreferences getPrefs(MainActivity activity) {
        return activity.prefs;
    }

    public static ActivityMainBinding getBinding(MainActivity activity) {
        return activity.binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new AppPreferences(this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // getActiveNetworkInfo is null with no active network; isOnline is set only here, so it
        // keeps the state seen at creation.
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        isOnline = network != null && network.isConnected();
        findViewById(R.id.serverView).setOnClickListener(new MainClickListener(0, this));
        binding.contentMain.btnConnect.setOnClickListener(new MainClickListener(1, this));
        findViewById(R.id.btnReconnect).setOnClickListener(new MainClickListener(2, this));
        // Each listener's index is its place in this array, so menuRate gets 1, the index
        // RatingDialog.updateRating reuses for the same rate action.
        int[] menu = {R.id.btnMenu, R.id.menuRate, R.id.menuFeedback, R.id.menuShare, R.id.menuFaq, R.id.menuAbout};
        for (int i = 0; i < menu.length; i++) {
            findViewById(menu[i]).setOnClickListener(new MenuClickListener(i, this));
        }
        api = new GithubApiClient(this).getRetrofit().create(ApiService.class);
        // Both callbacks arrive on the main thread through the Retrofit client's executor, in
        // whichever order the answers land.
        api.getIp().enqueue(new IpInfoCallback(this));
        api.getUserData().enqueue(new ServerUserDataCallback(this));
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000002",
                new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == serverListRequestCode && resultCode == RESULT_OK) {
            // The picked name goes into the request path, e.g. Germany fetches servers/Germany,
            // and showServer is handed to the callback to refresh the label.
            api.getServer(data.getStringExtra("server")).enqueue(new ServerConfigCallback(this, this::showServer));
        } else if (requestCode == vpnPermissionCode && resultCode == RESULT_OK) {
            // This branch serves both a real permission answer and toggleVpn's direct call, which
            // passes null data that the branch never reads.
            OpenVpnEngine.start(this, ovpnConfig, username, password);
            isConnected = true;
            DrawableButtonExtensionsKt.hideProgress(binding.contentMain.btnConnect, R.string.connected);
            startActivity(new Intent(this, CurrentStatisticActivity.class));
        } else if (requestCode == vpnPermissionCode) {
            // Any other answer to the permission request, such as a refusal, falls back to the
            // disconnected state.
            stopVpn();
        }
    }

    private void showServer() {
        // Leaves the label as it is until a country has been set.
        if (country != null) {
            ((Button) findViewById(R.id.serverView)).setText(country + " - " + city);
        }
    }

    /** Asks for the VPN permission, then starts the VPN with the chosen server's config. */
    public static void toggleVpn(MainActivity activity) {
        // prepare returns null when the app already holds the VPN permission; then no permission
        // screen is shown and the granted branch runs at once.
        Intent intent = VpnService.prepare(activity);
        if (intent != null) {
            activity.startActivityForResult(intent, vpnPermissionCode);
        } else {
            activity.onActivityResult(vpnPermissionCode, RESULT_OK, null);
        }
    }

    public void stopVpn() {
        OpenVpnEngine.stop();
        isConnected = false;
        DrawableButtonExtensionsKt.hideProgress(binding.contentMain.btnConnect, R.string.connect);
    }

    /**
     * The test expects Cancel and Disconnect both to close the sheet, and only Disconnect to stop
     * the engine.
     */
    public static void showBottomSheetDialog(MainActivity activity) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.bottom_sheet);
        FrameLayout container = dialog.findViewById(R.id.container);
        dialog.findViewById(R.id.btnDisconnect).setOnClickListener(new InterstitialClickListener(activity, dialog, container));
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new DismissClickListener(container, dialog));
        dialog.show();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Any state other than 2, the default 0 included, shows the rating dialog instead of
        // leaving; the test sees 2 only after Rate.
        if (prefs.getRatingState() != 2) {
            new RatingDialog().show(getSupportFragmentManager(), "RatingDialog");
        } else {
            super.onBackPressed();
        }
    }
}
