/*
 * Declares the backend's four calls for Retrofit, which builds the implementation; each returns a
 * Call that the caller enqueues, and getServer puts the name into the path, so Germany fetches
 * servers/Germany.
 */
package app.api;

import app.model.FeedbackData;
import app.model.IpData;
import app.model.ServerData;
import app.model.UserData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {

    @GET("ip")
    Call<IpData> getIp();

    @GET("user")
    Call<UserData> getUserData();

    @GET("servers/{name}")
    Call<ServerData> getServer(@Path("name") String name);

    @POST("feedback")
    Call<FeedbackData> sendFeedback(@Body FeedbackData feedbackData);
}
