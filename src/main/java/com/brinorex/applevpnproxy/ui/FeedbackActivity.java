/*
 * Shows the feedback form through its binding and gives the close and send buttons listeners of
 * one class with indices 0 and 1; those listeners get this activity, from which they can reach the
 * binding's text fields and loadingDialog.
 */
package com.brinorex.applevpnproxy.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brinorex.applevpnproxy.R;

import app.vpn.proxy.databinding.ActivityFeedbackBinding;
import app.vpn.proxy.dialog.LoadingDialog;
import unnamed.FeedbackClickListener;

public class FeedbackActivity extends AppCompatActivity {

    public ActivityFeedbackBinding binding;
    public final LoadingDialog loadingDialog = new LoadingDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        // setContentView must come before the findViewById calls below, which search only the
        // attached content.
        setContentView(binding.getRoot());
        findViewById(R.id.btnClose).setOnClickListener(new FeedbackClickListener(0, this));
        findViewById(R.id.btnSend).setOnClickListener(new FeedbackClickListener(1, this));
    }
}
