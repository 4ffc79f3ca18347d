/*
 * Retrofit callback that receives credentials issued by the server. On a response with a body it
 * encodes the username and password with ConfigUtils. Only when the response id differs from the
 * stored UUIDVersionNumber does it save the encoded values under UUID and KEYS and set the plain
 * values on the main activity. Error statuses and empty bodies go to onFailure, which only logs.
 */
package app.listener;

import android.util.Log;

import app.ads.ConfigUtils;
import app.model.UserData;

import com.brinorex.applevpnproxy.ui.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ServerUserDataCallback implements Callback<UserData> {

    public final MainActivity activity;

    @Override
    public void onResponse(Call<UserData> call, Response<UserData> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // An error status or an empty body goes the way of a failure.
        if (response.body() == null) {
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
            return;
        }
        int versionNumber = response.body().getId();

        String username = response.body().getUsername();
        String password = response.body().getPassword();
        String encodedUserName = ConfigUtils.encode(username);
        String encodedPassword = ConfigUtils.encode(password);
        // A missing stored number reads as 0, so any non-zero id triggers the save. For example,
        // stored 0 and id 3 saves, while stored 3 and id 3 changes nothing.
        if (MainActivity.getPrefs(this.activity).prefs.getInt("UUIDVersionNumber", 0) != versionNumber) {
            MainActivity.getPrefs(this.activity).prefs.edit().putString("UUID", encodedUserName).apply();
            MainActivity.getPrefs(this.activity).prefs.edit().putString("KEYS", encodedPassword).apply();
            this.activity.username = username;
            this.activity.password = password;
        }

        Log.d(this.activity.logTag, "dataRespose received");
    }

    @Override
    public void onFailure(Call<UserData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Log.d(this.activity.logTag, "userDataResposeFailed : " + t.toString());
    }

    public ServerUserDataCallback(MainActivity activity) {
        this.activity = activity;
    }
}
