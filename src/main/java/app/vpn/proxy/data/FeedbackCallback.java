/*
 * Adapts Retrofit's callback for the feedback call to a Kotlin function that receives the answered
 * FeedbackData.
 */
package app.vpn.proxy.data;

import app.ads.DeviceRegistrar;
import app.model.FeedbackData;

import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the answered feedback to onResult, or null when the call failed.
 */
public final class FeedbackCallback implements Callback<FeedbackData> {

    public final DeviceRegistrar registrar;
    public final Function1<? super FeedbackData, ?> onResult;

    public FeedbackCallback(DeviceRegistrar registrar, Function1<? super FeedbackData, ?> onResult) {
        this.registrar = registrar;
        this.onResult = onResult;
    }

    @Override
    public void onResponse(Call<FeedbackData> call, Response<FeedbackData> response) {
        // Retrofit gives a null body for a non-2xx status, so onResult then gets null just as on a
        // network failure and cannot tell the two apart.
        onResult.invoke(response.body());
    }

    @Override
    public void onFailure(Call<FeedbackData> call, Throwable t) {
        onResult.invoke(null);
    }
}
