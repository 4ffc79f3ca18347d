/*
 * Inflates the choice dialog and gives each of its two buttons a listener of one class, told apart
 * by index, 0 for watching the ad and 1 for the purchase, each holding this fragment;
 * ServerListActivity shows it for a VIP server when no subscription flag is stored.
 */
package app.vpn.core.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.brinorex.applevpnproxy.R;

import unnamed.AdOrPurchaseClickListener;

/**
 * Unlocks a VIP server by a rewarded ad or by a purchase.
 */
public class AdOrPurchaseDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_ad_or_purchase, container, false);
        view.findViewById(R.id.btnWatchAd).setOnClickListener(new AdOrPurchaseClickListener(0, this));
        view.findViewById(R.id.btnPurchase).setOnClickListener(new AdOrPurchaseClickListener(1, this));
        return view;
    }
}
