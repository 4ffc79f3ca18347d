/*
 * Robolectric tests that drive the app's screens through their real activities, using the launch,
 * server-picking, looper and mock-backend helpers of AppTest. The VIP tests pick server 2, Japan,
 * and expect the list to finish with RESULT_OK and a "server" extra, whether the unlock comes from
 * a rewarded ad, a purchase, or a SUBSCRIBE_KEY_VALUES flag already set in AppPreferences. The ad
 * and billing stubs answer by posting to the main looper, so each action is followed by idle()
 * before its effects are checked. The feedback reply comes from the mock server after a delay, so
 * those checks poll with await instead.
 */
package com.brinorex.applevpnproxy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.startup.InitializationProvider;

import com.android.billingclient.api.BillingClient;
import com.brinorex.applevpnproxy.ui.*;
import com.brinorex.applevpnproxy.utillity.AppOpenManager;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ads.AppPreferences;

public class ScreensTest extends AppTest {

    /** Picks the VIP server Japan, then taps this button of the dialog that unlocks it. */
    private static ServerListActivity unlockVipServer(int button) throws InterruptedException {
        ServerListActivity list = pickServer(launchMain(), 2);
        // Runs the main looper's pending work so the dialog is attached and findFragmentByTag
        // finds it; otherwise the cast gives null and requireView throws.
        idle();
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("AdOrPurchaseDialog");
        // Only clicks; callers idle afterwards so the ad or the started activity can answer.
        dialog.requireView().findViewById(button).performClick();
        return list;
    }

    private static void assertReturnsJapan(ServerListActivity list) {
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("Japan", shadowOf(list).getResultIntent().getStringExtra("server"));
    }

    private static boolean subscribed() {
        // False when the key was never written, so a fresh install counts as not subscribed.
        return new AppPreferences(RuntimeEnvironment.getApplication()).prefs.getBoolean("SUBSCRIBE_KEY_VALUES", false);
    }

    @Test
    public void aRewardedAdUnlocksTheVipServer() throws InterruptedException {
        ServerListActivity list = unlockVipServer(R.id.btnWatchAd);
        idle();
        assertReturnsJapan(list);
        // The stub ad posts shown, reward, then dismissed, so after this idle the loading dialog
        // must already be gone.
        assertFalse(list.loadingDialog.isAdded());
    }

    @Test
    public void withNoRewardedAdLoadedTheLoadingDialogCloses() throws InterruptedException {
        ServerListActivity list = pickServer(launchMain(), 2);
        // Clears the ad the list holds, so the watch-ad click finds none to show.
        list.rewardedAd = null;
        idle();
        ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("AdOrPurchaseDialog")).requireView().findViewById(R.id.btnWatchAd).performClick();
        idle();
        assertFalse(list.loadingDialog.isAdded());
    }

    @Test
    public void aPaidPurchaseUnlocksTheVipServer() throws InterruptedException {
        ServerListActivity list = unlockVipServer(R.id.btnPurchase);
        // Robolectric records but does not start the activity, so the test builds PurchaseActivity
        // itself from the recorded intent.
        Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, request).setup().get();
        // Set after setup but before the click, because the billing stub reads this static flag
        // when the flow is launched, not when the client is built.
        BillingClient.setPaidForTest(true);
        purchase.findViewById(R.id.btn30Days).performClick();
        // Delivers the purchase result that the billing stub posted to the main looper.
        idle();
        assertTrue(purchase.isFinishing() && subscribed());
        // Hands PurchaseActivity's result code back to the list, as the system would when it
        // finishes.
        shadowOf(list).receiveResult(request, shadowOf(purchase).getResultCode(), null);
        assertReturnsJapan(list);
    }

    @Test
    public void anUnpaidPurchaseIsRefused() {
        // Expects the billing stub's paid flag to be false, so the result is BILLING_UNAVAILABLE
        // and no purchase is passed on.
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        purchase.findViewById(R.id.btn1Year).performClick();
        idle();
        assertEquals("The payment did not go through", ShadowToast.getTextOfLatestToast());
        assertFalse(purchase.isFinishing() || subscribed() || purchase.loadingDialog.isAdded());
    }

    @Test
    public void aSubscriberGetsTheVipServerAtOnce() throws InterruptedException {
        // commit writes synchronously, so the flag is stored before the main screen and list read
        // it.
        new AppPreferences(RuntimeEnvironment.getApplication()).editor.putBoolean("SUBSCRIBE_KEY_VALUES", true).commit();
        assertReturnsJapan(pickServer(launchMain(), 2));
    }

    /** Sends feedback; the backend answers after half a second, so the loading dialog is seen first. */
    private FeedbackActivity sendFeedback(MockResponse answer) {
        // The 500 ms header delay keeps the reply away until after the idle below, so the open
        // loading dialog can be asserted first.
        answers.put("/feedback", answer.setHeadersDelay(500, TimeUnit.MILLISECONDS));
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.binding.contentFeedbackEditText.setText("Fast VPN");
        feedback.binding.emailFeedbackEditText.setText("me@example.com");
        feedback.findViewById(R.id.btnSend).performClick();
        idle();
        assertTrue(feedback.loadingDialog.isAdded());
        return feedback;
    }

    @Test
    public void feedbackIsSentAndTheLoadingDialogCloses() throws Exception {
        FeedbackActivity feedback = sendFeedback(new MockResponse().setBody("{\"content\":\"Fast VPN\"}"));
        // Waits up to 5 s for the POST; the JSON must list content before email.
        String sent = backend.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        assertEquals("{\"content\":\"Fast VPN\",\"email\":\"me@example.com\"}", sent);
        // The reply arrives on its own schedule after the delay, so this polls rather than
        // asserting once.
        await(() -> !feedback.loadingDialog.isAdded());
        feedback.findViewById(R.id.btnClose).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aFailedFeedbackAlsoClosesTheLoadingDialog() throws InterruptedException {
        FeedbackActivity feedback = sendFeedback(failure());
        await(() -> !feedback.loadingDialog.isAdded());
    }

    @Test
    public void faqAndAboutShowTheirPagesWithTheProgressBar() throws Exception {
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        WebView web = faq.findViewById(R.id.webView);
        LinearProgressIndicator progress = faq.findViewById(R.id.progress);
        assertEquals("file:///android_asset/faq.html", shadowOf(web).getLastLoadedUrl());
        // Drives the progress callbacks directly, since Robolectric loads no page content.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, progress.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
        // True means the app handles the link itself instead of letting the WebView navigate.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/"));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("file:///android_asset/about.html", shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl());
        // open throws if about.html is not packaged in the assets.
        assertNotNull(about.getAssets().open("about.html"));
    }

    @Test
    public void comingToTheForegroundLoadsThenShowsTheAppOpenAd() {
        Robolectric.setupContentProvider(InitializationProvider.class); // Robolectric runs no manifest provider
        AppOpenManager manager = ((App) RuntimeEnvironment.getApplication()).appOpenManager;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The ad loaded at startup, kept to compare against after returning to the foreground.
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);
        main.pause().stop();
        // Moves the looper clock one second ahead while the app is in the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.start();
        idle();
        assertNotNull(manager.appOpenAd);
        // A different instance shows the first ad was used and a new one loaded.
        assertNotSame(loaded, manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
    }
}
