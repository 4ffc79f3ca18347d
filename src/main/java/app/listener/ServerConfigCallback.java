/*
 * Retrofit callback for fetching a server configuration. The caller's completion runnable runs at
 * the end of both the success and the failure path. A response with a body copies its ovpn file,
 * flag, city and country onto the main activity. It then encodes the config with ConfigUtils,
 * stores it with the location fields in the app preferences and marks the server ready. A failure
 * shows a toast and marks the server not ready. The activity's username and password must already
 * be set, because the success path requires them to be non-null.
 */
package app.listener;

import android.util.Log;

import app.ads.AppPreferences;
import app.ads.ConfigUtils;
import app.model.ServerData;

import com.brinorex.applevpnproxy.ui.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ServerConfigCallback implements Callback<ServerData> {

    public final MainActivity activity;
    public final Runnable completion;

    @Override
    public void onResponse(Call<ServerData> call, Response<ServerData> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // An error status or an empty body leaves no config: it goes the way of a failure.
        if (response.body() == null) {
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
            return;
        }
        // The fields are set on the activity first, and later steps read them back from there.
        this.activity.ovpnConfig = response.body() != null ? response.body().getOvpnfile() : null;
        this.activity.flag = response.body() != null ? response.body().getFlag() : null;
        this.activity.city = response.body() != null ? response.body().getCity() : null;
        this.activity.country = response.body() != null ? response.body().getCountry() : null;
        String username = this.activity.username;
        Intrinsics.checkNotNull(username);
        ConfigUtils.encode(username);
        String password = this.activity.password;
        Intrinsics.checkNotNull(password);
        ConfigUtils.encode(password);
        String config = this.activity.ovpnConfig;
        // Throws if the response carried no ovpn file; the activity fields are already set by
        // then, but no preference has been written yet.
        Intrinsics.checkNotNull(config);
        String encodedOvpnFile = ConfigUtils.encode(config);
        AppPreferences preferences = MainActivity.getPrefs(this.activity);
        // Uses commit, so this flag is written synchronously; the keys below are written with
        // apply.
        preferences.editor.putBoolean("FirstServerOpen", false);
        preferences.editor.commit();
        MainActivity.getPrefs(this.activity).setServerReady(true);
        MainActivity.getPrefs(this.activity).prefs.edit().putString("COUNTRY", this.activity.country).apply();
        MainActivity.getPrefs(this.activity).prefs.edit().putString("FLAG", this.activity.flag).apply();
        MainActivity.getPrefs(this.activity).prefs.edit().putString("CONFIG", encodedOvpnFile).apply();
        MainActivity.getPrefs(this.activity).prefs.edit().putString("CITY", this.activity.city).apply();
        ServerData serverData = response.body();
        String countryName = serverData != null ? serverData.getCountry() : null;
        serverData = response.body();
        Log.d("DATASERVER", countryName + (serverData != null ? serverData.getFlag() : null));
        // Runs last, so the caller sees the activity fields and stored preferences already
        // updated.
        this.completion.run();
    }

    @Override
    public void onFailure(Call<ServerData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.activity.showToast("failure get local vpn");
        MainActivity.getPrefs(this.activity).setServerReady(false);
        this.completion.run();
    }

    public ServerConfigCallback(MainActivity activity, Runnable completion) {
        this.activity = activity;
        this.completion = completion;
    }
}
