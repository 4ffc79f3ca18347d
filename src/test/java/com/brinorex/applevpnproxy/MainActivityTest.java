/*
 * Drives MainActivity end to end against the mock backend: the launch setup, the IP and account
 * calls, server choice and its failures, connecting with and without the permission already held,
 * disconnecting through the bottom sheet with a fresh interstitial, the drawer menu, and the
 * rating dialog on back. Failures are injected by overwriting entries of answers before launching.
 * Outcomes are read from views, preferences, toasts, log lines and recorded activity starts.
 */
package com.brinorex.applevpnproxy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;

import com.brinorex.applevpnproxy.ui.*;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import openvpn.OpenVpnEngine;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

public class MainActivityTest extends AppTest {

    private static boolean logged(String tag, String message) {
        // Matches a log message exactly, under one tag only.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void theLauncherActivityShowsTheMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Checks the manifest: the launcher entry is MainActivity and the application class is
        // App.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(context instanceof App);
        assertTrue(main.binding.contentMain.btnConnect.isShown());
    }

    @Test
    public void showsThePublicIp() throws InterruptedException {
        MainActivity main = launchMain();
        // The IP view reads "IP : " followed by the address that the /ip answer carries.
        await(() -> text(main, R.id.textViewIp).equals("IP : 203.0.113.7"));
        assertTrue(main.binding.contentMain.textViewIp.isShown());
    }

    @Test
    public void aFailedIpCallLeavesTheViewHidden() throws InterruptedException {
        answers.put("/ip", failure());
        MainActivity main = launchMain();
        await(() -> logged(main.logTag, "Ip Failed to Load"));
        // When the call fails, the view stays INVISIBLE, and the failure is seen only through the
        // log line.
        assertEquals(View.INVISIBLE, main.binding.contentMain.textViewIp.getVisibility());
    }

    @Test
    public void errorStatusesForTheIpAndTheAccountAreFailedCalls() throws InterruptedException {
        answers.put("/ip", new MockResponse().setResponseCode(500));
        answers.put("/user", new MockResponse().setResponseCode(500));
        // buildActivity is used directly because launchMain waits for a password that a 500 answer
        // never sets.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> logged(main.logTag, "Ip Failed to Load") && logged(main.logTag, "userDataResposeFailed : java.lang.IllegalStateException: HTTP 500"));
        // No UUID entry is written when the account call fails.
        assertNull(main.prefs.prefs.getString("UUID", null));
    }

    @Test
    public void storesTheVpnAccountEncoded() throws InterruptedException {
        MainActivity main = launchMain();
        // The stored entries are compared with fixed encoded strings, so changing the /user answer
        // or the encoding means changing these too.
        assertEquals("YWxpY2U=", main.prefs.prefs.getString("UUID", null));
        assertEquals("c2VjcmV0", main.prefs.prefs.getString("KEYS", null));
    }

    @Test
    public void aChosenServerIsFetchedStoredAndShown() throws InterruptedException {
        MainActivity main = launchMain();
        pickGermany(main);
        await(() -> text(main, R.id.serverView).equals("Germany - Berlin"));
        assertEquals("Y2xpZW50", main.prefs.prefs.getString("CONFIG", null));
        // CONFIG is stored encoded, and SERVER_READY is set once the fetch succeeds.
        assertTrue(main.prefs.prefs.getBoolean("SERVER_READY", false));
    }

    @Test
    public void offlineNeitherServerChoiceNorReconnectGoesOn() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // The network must be gone before launch because MainActivity reads it only in onCreate.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = launchMain();
        main.findViewById(R.id.serverView).performClick();
        main.findViewById(R.id.btnReconnect).performClick();
        // Neither click may start a screen; a toast tells the user instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedConfigFetchToastsAndMarksTheServerNotReady() throws InterruptedException {
        answers.put("/servers/Germany", failure());
        MainActivity main = launchMain();
        pickGermany(main);
        await(() -> "failure get local vpn".equals(ShadowToast.getTextOfLatestToast()));
        // Reading with a default of true proves that false was written, not just left unset.
        assertFalse(main.prefs.prefs.getBoolean("SERVER_READY", true));
        // The server label keeps its initial text after the failed fetch.
        assertEquals("Choose a server", text(main, R.id.serverView));
    }

    @Test
    public void anErrorStatusIsAFailedConfigFetch() throws InterruptedException {
        answers.put("/servers/Germany", new MockResponse().setResponseCode(500));
        MainActivity main = launchMain();
        pickGermany(main);
        await(() -> "failure get local vpn".equals(ShadowToast.getTextOfLatestToast()));
        // The 500 answer must lead to the same written false as a dropped connection.
        assertFalse(main.prefs.prefs.getBoolean("SERVER_READY", true));
    }

    @Test
    public void connectStartsTheVpnAndOpensTheStatistics() throws InterruptedException {
        MainActivity main = launchMain();
        connect(main);
        // Before the permission is answered, the button shows progress with a connecting label.
        assertTrue(text(main, R.id.btnConnect).contains("Connecting"));
        grantVpnPermission(main);
        assertTrue(OpenVpnEngine.isRunning());
        assertEquals("Connected", text(main, R.id.btnConnect));
        Intent next = shadowOf(main).getNextStartedActivity();
        CurrentStatisticActivity statistics = Robolectric.buildActivity(CurrentStatisticActivity.class, next).setup().get();
        // The statistics screen reads the server that the config fetch stored.
        assertEquals("Germany - Berlin", text(statistics, R.id.textServer));
        // The banner's load is seen through the log line under the statistics screen's tag.
        await(() -> logged(statistics.logTag, "BannerLoaded"));
    }

    @Test
    public void connectWithoutAServerOpensTheServerList() throws InterruptedException {
        MainActivity main = launchMain();
        main.binding.contentMain.btnConnect.performClick();
        // With no config fetched yet, connect opens the server list instead of asking for the VPN
        // permission.
        assertEquals(ServerListActivity.class.getName(), opened(main));
    }

    @Test
    public void reconnectWithTheVpnPermissionHeldConnectsAtOnce() throws InterruptedException {
        // A null prepare result means the permission is held, so toggleVpn calls onActivityResult
        // directly and the engine runs without a permission screen.
        ShadowVpnService.setPrepareResult(null);
        MainActivity main = launchMain();
        pickGermany(main);
        await(() -> main.ovpnConfig != null);
        main.findViewById(R.id.btnReconnect).performClick();
        assertTrue(OpenVpnEngine.isRunning());
        // isConnected is set by the same branch that a granted permission takes.
        assertTrue(main.isConnected);
    }

    @Test
    public void cancelKeepsTheVpnAndDisconnectStopsItAndShowsTheInterstitial() throws InterruptedException {
        MainActivity main = launchMain();
        connect(main);
        grantVpnPermission(main);
        // Kept so the end of the test can tell a reloaded ad from the one loaded at launch.
        InterstitialAd loaded = main.interstitialAd;
        // Cancel comes first, then Disconnect: the engine must still run at the top of the second
        // round, which proves Cancel kept it, and tapping connect while connected opens the sheet
        // each time.
        for (int button : new int[] {R.id.btnCancel, R.id.btnDisconnect}) {
            assertTrue(OpenVpnEngine.isRunning());
            main.binding.contentMain.btnConnect.performClick();
            BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
            sheet.findViewById(button).performClick();
            assertFalse(sheet.isShowing());
        }
        assertFalse(OpenVpnEngine.isRunning());
        assertEquals("Connect", text(main, R.id.btnConnect));
        // A new interstitial object, not the one loaded at launch, shows that an ad was loaded
        // again after disconnecting.
        await(() -> main.interstitialAd != null && main.interstitialAd != loaded);
    }

    @Test
    public void theDrawerMenuOpensEachEntry() throws InterruptedException {
        MainActivity main = launchMain();
        main.findViewById(R.id.btnMenu).performClick();
        for (int frame = 0; frame < 40; frame++) { // Robolectric draws no frames: the drawer's slide is run here
            // 40 steps of 20 ms give the drawer 800 ms of looper time, enough for the slide to end
            // before isDrawerOpen is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.binding.drawerLayout.computeScroll();
        }
        assertTrue(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        main.findViewById(R.id.menuRate).performClick();
        // With no store app or browser installed, the rate entry is expected to toast rather than
        // start an activity.
        assertEquals("No store app or browser is installed", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.menuShare).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(main).getNextStartedActivity().getAction());
        int[] entries = {R.id.menuFeedback, R.id.menuFaq, R.id.menuAbout};
        Class<?>[] screens = {FeedbackActivity.class, FaqActivity.class, AboutActivity.class};
        // Each opened call takes one recorded start, so the entries must be clicked and checked in
        // the same order as screens.
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), opened(main));
        }
    }

    private static DialogFragment rating(MainActivity main) {
        // show and dismiss commit their fragment transactions later, so the looper is idled before
        // the tag lookup; null means the dialog is gone.
        idle();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("RatingDialog");
    }

    @Test
    public void backShowsTheRatingDialogUntilRated() throws InterruptedException {
        MainActivity main = launchMain();
        // Later and Close leave the rating state at 0, so back keeps showing the dialog; Rate
        // moves it to 2, after which back finishes the activity.
        for (int button : new int[] {R.id.btnLater, R.id.btnClose, R.id.btnRate}) {
            assertEquals(0, main.prefs.getRatingState());
            main.onBackPressed();
            rating(main).requireView().findViewById(button).performClick();
            assertNull(rating(main));
        }
        assertEquals(2, main.prefs.getRatingState());
        // Rate runs the same store action as the drawer's rate entry, hence the same toast.
        assertEquals("No store app or browser is installed", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
