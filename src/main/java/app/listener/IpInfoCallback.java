/*
 * Retrofit callback that shows the IP address from an IpData response on the main screen. A
 * response with a body sets the IP text view to "IP : " followed by the address, makes the view
 * visible and logs the body. An error status or an empty body is passed to onFailure, which only
 * logs.
 */
package app.listener;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.model.IpData;

import com.brinorex.applevpnproxy.ui.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class IpInfoCallback implements Callback<IpData> {

    public final MainActivity activity;

    @Override
    public void onResponse(Call<IpData> call, Response<IpData> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // An error status or an empty body goes the way of a failure.
        if (response.body() == null) {
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
            return;
        }
        // getIp() must return non-null, because toString is called on it directly; a null value
        // throws NullPointerException before the view changes.
        String ip = response.body().getIp().toString();
        TextView ipView = (MainActivity.getBinding(this.activity)).contentMain.textViewIp;
        Intrinsics.checkNotNullExpressionValue(ipView, "view.contentMain.textViewIp");
        ipView.setText("IP : " + ip);
        // The binding is fetched again for the visibility change; both steps act on the same text
        // view.
        ipView = (MainActivity.getBinding(this.activity)).contentMain.textViewIp;
        Intrinsics.checkNotNullExpressionValue(ipView, "view.contentMain.textViewIp");
        ipView.setVisibility(View.VISIBLE);
        Log.d(this.activity.logTag, String.valueOf(response.body()));
    }

    @Override
    public void onFailure(Call<IpData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Log.d(this.activity.logTag, "Ip Failed to Load");
    }

    public IpInfoCallback(MainActivity activity) {
        this.activity = activity;
    }
}
