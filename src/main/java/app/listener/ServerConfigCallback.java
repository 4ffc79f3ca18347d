package app.listener;

import android.util.Log;

import app.ads.AppPreferences;
import app.ads.ConfigUtils;
import app.model.ServerData;

import com.brinorex.applevpnproxy.ui.MainActivity;

import s.a0;

/**
 * Copies the server's config and location into the activity and preferences. It runs completion
 * after both success and failure.
 */
public final class ServerConfigCallback implements s.f<ServerData> {

    public final MainActivity activity;
    public final e.j.a.e_2 completion;

    @Override
    public void a(s.d<ServerData> call, a0<ServerData> response) {
        o.o.b.d.e(call, "call");
        o.o.b.d.e(response, "response");
        // A null body sets all four fields to null.
        this.activity.ovpnConfig = ((ServerData) response.b) != null ? ((ServerData) response.b).getOvpnfile() : null;
        this.activity.flag = ((ServerData) response.b) != null ? ((ServerData) response.b).getFlag() : null;
        this.activity.city = ((ServerData) response.b) != null ? ((ServerData) response.b).getCity() : null;
        this.activity.country = ((ServerData) response.b) != null ? ((ServerData) response.b).getCountry() : null;
        String username = this.activity.username;
        o.o.b.d.c(username);
        ConfigUtils.encode(username);
        String password = this.activity.password;
        o.o.b.d.c(password);
        ConfigUtils.encode(password);
        // Only the config is stored encoded, under "CONFIG". Country, flag and city are stored as
        // plain text.
        String config = this.activity.ovpnConfig;
        o.o.b.d.c(config);
        String encodedOvpnFile = ConfigUtils.encode(config);
        AppPreferences preferences = MainActivity.getPrefs(this.activity);
        // commit() writes synchronously, so "FirstServerOpen" is false on disk before the server
        // is marked ready.
        preferences.editor.putBoolean("FirstServerOpen", false);
        preferences.editor.commit();
        MainActivity.getPrefs(this.activity).setServerReady(true);
        MainActivity.getPrefs(this.activity).prefs.edit().putString("COUNTRY", this.activity.country).apply();
        MainActivity.getPrefs(this.activity).prefs.edit().putString("FLAG", this.activity.flag).apply();
        MainActivity.getPrefs(this.activity).prefs.edit().putString("CONFIG", encodedOvpnFile).apply();
        MainActivity.getPrefs(this.activity).prefs.edit().putString("CITY", this.activity.city).apply();
        ServerData serverData = (ServerData) response.b;
        String countryName = serverData != null ? serverData.getCountry() : null;
        serverData = (ServerData) response.b;
        Log.d("DATASERVER", countryName + (serverData != null ? serverData.getFlag() : null));
        // Runs after every preference write. apply() updates the in-memory values at once, so the
        // caller already sees the new data.
        this.completion.a();
    }

    @Override
    public void b(s.d<ServerData> call, Throwable t) {
        o.o.b.d.e(call, "call");
        o.o.b.d.e(t, "t");
        // Failure marks the server not ready but leaves any previously saved config keys in place.
        this.activity.showToast("failure get local vpn");
        MainActivity.getPrefs(this.activity).setServerReady(false);
        // Called on failure as well, so the caller is never left waiting for a result.
        this.completion.a();
    }

    public ServerConfigCallback(MainActivity activity, e.j.a.e_2 completion) {
        this.activity = activity;
        this.completion = completion;
    }
}
