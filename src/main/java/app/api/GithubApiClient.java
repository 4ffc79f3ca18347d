/*
 * Builds a Retrofit client for the backend from a Context, reading the base URL from resources and
 * turning JSON bodies into the model classes with Gson.
 */
package app.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brinorex.applevpnproxy.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GithubApiClient {

    public final Context context;

    public GithubApiClient(Context context) {
        this.context = context;
    }

    /** Calls the backend named by the api_base_url string; callbacks come on the main thread. */
    public Retrofit getRetrofit() {
        // Each call builds a new Retrofit; Retrofit refuses a base URL whose path does not end in
        // a slash, and because callbacks are posted to the main looper, tests must idle that
        // looper before results land.
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
