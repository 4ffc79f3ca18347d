/*
 * Inflates the rating dialog and gives its rate, later and close buttons listeners of one class
 * with indices 0, 1 and 2, each holding this fragment.
 */
package app.vpn.proxy.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.brinorex.applevpnproxy.R;

import app.ads.AppPreferences;
import unnamed.FragmentClickListener;
import unnamed.MenuClickListener;

/**
 * Asks for a rating: rate, later or close.
 */
public class RatingDialog extends DialogFragment {

    public AppPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created here rather than in a field initializer because requireContext works only once
        // the fragment is attached.
        prefs = new AppPreferences(requireContext());
        View view = inflater.inflate(R.layout.dialog_rating, container, false);
        int[] buttons = {R.id.btnRate, R.id.btnLater, R.id.btnClose};
        for (int i = 0; i < buttons.length; i++) {
            view.findViewById(buttons[i]).setOnClickListener(new FragmentClickListener(i, this));
        }
        return view;
    }

    /** Opens the store listing as the menu's rate entry does, then closes. */
    public void updateRating(boolean allowStateLoss, boolean fromOnDismiss) {
        // Index 1 is menuRate's place in MainActivity's menu array, so this runs the drawer's rate
        // action; the test expects the same toast from both when no store app or browser is
        // installed.
        new MenuClickListener(1, requireActivity()).onClick(null);
        dismissDialog();
    }

    public void dismissDialog() {
        dismiss();
    }
}
