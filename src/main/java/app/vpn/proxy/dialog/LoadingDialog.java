/*
 * Fills the platform's two-line list item with the text1 and text2 string arguments;
 * requireArguments throws IllegalStateException when no arguments were set, and a missing key
 * gives null, which the TextView shows as empty text.
 */
package app.vpn.proxy.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * Shows its "text1" and "text2" arguments while work goes on.
 */
public class LoadingDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(android.R.layout.simple_list_item_2, container, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(requireArguments().getString("text1"));
        ((TextView) view.findViewById(android.R.id.text2)).setText(requireArguments().getString("text2"));
        return view;
    }
}
