/*
 * Handles the main screen's connect controls by selector, branching on MainActivity's isOnline,
 * ovpnConfig and isConnected fields. Without a chosen config it opens ServerListActivity for a
 * result, and while connected it shows the activity's bottom sheet. Otherwise it sets the connect
 * button's status and then calls toggleVpn. Selector 1 skips the online check, selector 2 applies
 * it and uses the reconnecting status, and selector 0 only opens the server list. Any other
 * selector throws a NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.brinorex.applevpnproxy.R;
import com.brinorex.applevpnproxy.ui.MainActivity;
import com.brinorex.applevpnproxy.ui.ServerListActivity;

import app.vpn.proxy.databinding.ActivityMainBinding;
import app.listener.ConnectingStatusBuilder;
import app.listener.ReconnectingStatusBuilder;
import app.view.button.status.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {
    public final Object activity;
    // Chooses which view's action this listener performs
    public final int selector;

    public MainClickListener(int selector, Object activity) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Message passed to checkNotNullExpressionValue, naming the expression if the connect
        // button turns out null.
        String buttonExpression = "view.contentMain.btnConnect";
        switch (this.selector) {
            // Selector 0 opens the server list only while isOnline is true; otherwise it shows the
            // no-internet toast. The server list reports back under serverListRequestCode.
            case 0:
                if (((MainActivity) this.activity).isOnline) {
                    ((MainActivity) this.activity).startActivityForResult(new Intent((MainActivity) this.activity, ServerListActivity.class), ((MainActivity) this.activity).serverListRequestCode);
                    return;
                }
                MainActivity mainActivity = (MainActivity) this.activity;
                mainActivity.showToast(mainActivity.getString(R.string.no_internet_connection));
                return;
            // Selector 1 runs without checking isOnline. Example: ovpnConfig set and isConnected
            // false leads to the connecting status and a toggle, while ovpnConfig null opens the
            // server list whatever isConnected holds.
            case 1:
                if (((MainActivity) this.activity).ovpnConfig == null) {
                    ((MainActivity) this.activity).startActivityForResult(new Intent((MainActivity) this.activity, ServerListActivity.class), ((MainActivity) this.activity).serverListRequestCode);
                    return;
                } else if (((MainActivity) this.activity).isConnected) {
                    // Both bottom sheet branches return without touching the button status or the
                    // VPN state.
                    MainActivity.showBottomSheetDialog((MainActivity) this.activity);
                    return;
                } else {
                    ActivityMainBinding binding = ((MainActivity) this.activity).binding;
                    if (binding != null) {
                        Button button = binding.contentMain.btnConnect;
                        Intrinsics.checkNotNullExpressionValue(button, buttonExpression);
                        // The status is applied before toggleVpn, so the button already shows
                        // connecting as the toggle starts.
                        ViewExtensions.applyStatus(button, ConnectingStatusBuilder.INSTANCE);
                        MainActivity.toggleVpn((MainActivity) this.activity);
                        return;
                    }
                    // A null binding throws UninitializedPropertyAccessException for view before
                    // the status changes or the VPN toggles, so the throw null after it never
                    // runs.
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            // Selector 2 repeats selector 1 behind the isOnline check, but labels the button as
            // reconnecting.
            case 2:
                if (((MainActivity) this.activity).isOnline) {
                    if (((MainActivity) this.activity).ovpnConfig == null) {
                        ((MainActivity) this.activity).startActivityForResult(new Intent((MainActivity) this.activity, ServerListActivity.class), ((MainActivity) this.activity).serverListRequestCode);
                        return;
                    } else if (((MainActivity) this.activity).isConnected) {
                        MainActivity.showBottomSheetDialog((MainActivity) this.activity);
                        return;
                    } else {
                        ActivityMainBinding binding = ((MainActivity) this.activity).binding;
                        if (binding != null) {
                            Button button = binding.contentMain.btnConnect;
                            Intrinsics.checkNotNullExpressionValue(button, buttonExpression);
                            // Same order as selector 1, but with ReconnectingStatusBuilder as the
                            // button status.
                            ViewExtensions.applyStatus(button, ReconnectingStatusBuilder.INSTANCE);
                            MainActivity.toggleVpn((MainActivity) this.activity);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                } else {
                    MainActivity mainActivity2 = (MainActivity) this.activity;
                    mainActivity2.showToast(mainActivity2.getString(R.string.no_internet_connection));
                    return;
                }
            // Selectors outside 0 to 2 reach throw null, which raises a NullPointerException.
            default:
                throw null;
        }
    }
}
