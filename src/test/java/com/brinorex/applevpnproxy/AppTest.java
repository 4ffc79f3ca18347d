/*
 * Base for the Robolectric tests. Before each test it fills a path-to-answer map and starts a
 * MockWebServer that serves from it, and after each it drains pending main-thread work and resets
 * static switches. The helpers drive the real screens: launchMain waits for the account,
 * pickServer and pickGermany run the server list and feed its result to the main screen, connect
 * waits for the config before tapping connect, and grantVpnPermission answers the permission
 * request.
 */
package com.brinorex.applevpnproxy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.brinorex.applevpnproxy.ui.MainActivity;
import com.brinorex.applevpnproxy.ui.ServerListActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.*;
import openvpn.OpenVpnEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

/** The backend, a MockWebServer on the api_base_url port, and the steps the tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final MockWebServer backend = new MockWebServer();
    /** The answer to each path; other paths get 404. */
    protected final Map<String, MockResponse> answers = new HashMap<>();

    @Before
    public void startBackend() throws Exception {
        // Filled anew before each test; a test replaces an entry before launching a screen to
        // change one answer, for instance with failure().
        answers.put("/ip", new MockResponse().setBody("{\"ip\":\"203.0.113.7\"}"));
        answers.put("/user", new MockResponse().setBody("{\"id\":3,\"username\":\"alice\",\"password\":\"secret\"}"));
        answers.put("/servers/Germany", new MockResponse().setBody("{\"country\":\"Germany\",\"city\":\"Berlin\",\"ovpnfile\":\"client\"}"));
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answers.getOrDefault(request.getPath(), new MockResponse().setResponseCode(404));
            }
        });
        backend.start(18080);
    }

    @After
    public void stopBackend() throws Exception {
        Thread.sleep(200); // answers still under way land in this test, not the next
        idle();
        backend.shutdown();
        // Static state that tests change is reset so it cannot leak into the next test: the
        // engine, BillingClient's paid switch and ShadowVpnService's prepare result.
        OpenVpnEngine.stop();
        BillingClient.setPaidForTest(false);
        ShadowVpnService.reset();
    }

    protected static MockResponse failure() {
        // The server drops the connection before answering, which Retrofit reports through
        // onFailure rather than onResponse.
        return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
    }

    protected static void idle() {
        // Robolectric's main looper runs posted tasks only when idled, and that is where the
        // Retrofit and ad callbacks wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each sleep, so one already true costs no wait; 100
        // rounds of 50 ms make the limit, after which assertTrue fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String opened(Activity activity) {
        // Each call takes the next recorded start off the shadow's queue, so successive calls see
        // successive screens; with none left it throws NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The main screen, once it holds the VPN account. */
    protected static MainActivity launchMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // password is set only once the /user answer is handled, so a test whose /user call fails
        // cannot use this helper.
        await(() -> main.password != null);
        return main;
    }

    /** Picks the server at this position of the list that the server view opens. */
    protected static ServerListActivity pickServer(MainActivity main, int position) {
        main.findViewById(R.id.serverView).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        ServerListActivity list = Robolectric.buildActivity(ServerListActivity.class, request).setup().get();
        idle();
        // setContentView(list) makes the ListView the content frame's first child.
        shadowOf((ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(position);
        return list;
    }

    /** Picks Germany, whose config the main screen then fetches. */
    protected static void pickGermany(MainActivity main) {
        ServerListActivity list = pickServer(main, 0);
        // receiveResult delivers the list's result code and intent to the main screen's
        // onActivityResult, which starts the config fetch.
        shadowOf(main).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** Picks Germany and taps connect. */
    protected static void connect(MainActivity main) throws InterruptedException {
        pickGermany(main);
        // Without a config, the connect button opens the server list instead, as
        // connectWithoutAServerOpensTheServerList shows.
        await(() -> main.ovpnConfig != null);
        main.binding.contentMain.btnConnect.performClick();
    }

    protected static void grantVpnPermission(MainActivity main) {
        ShadowActivity.IntentForResult permission = shadowOf(main).getNextStartedActivityForResult();
        // Fails unless the next request for a result is the VPN permission; replying RESULT_OK
        // then makes onActivityResult start the engine.
        assertEquals(MainActivity.vpnPermissionCode, permission.requestCode);
        shadowOf(main).receiveResult(permission.intent, Activity.RESULT_OK, null);
    }
}
