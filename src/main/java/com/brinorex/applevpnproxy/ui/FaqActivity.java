/*
 * Loads one page from the app's assets into a WebView; subclasses choose the file by overriding
 * page(), which onCreate calls once.
 */
package com.brinorex.applevpnproxy.ui;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.brinorex.applevpnproxy.R;

import app.listener.ExternalLinkWebViewClient;
import app.listener.ProgressWebChromeClient;

/**
 * Shows a page shipped in the assets, with its load progress.
 */
public class FaqActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new ExternalLinkWebViewClient());
        // The progress view is handed to the chrome client, which receives the page's load
        // progress callbacks.
        webView.setWebChromeClient(new ProgressWebChromeClient(findViewById(R.id.progress)));
        webView.loadUrl("file:///android_asset/" + page());
    }

    protected String page() {
        return "faq.html";
    }
}
