/*
 * Mirrors a WebView's page load progress on a linear indicator. Values below 100 show the bar and
 * set it to that percentage, and 100 hides it.
 */
package app.listener;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressWebChromeClient extends WebChromeClient {

    public final LinearProgressIndicator progressIndicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // For example, progress 40 shows the bar filled to 40, and a later 100 sets it GONE; the
        // next value below 100 shows it again.
        if (newProgress == 100) {
            progressIndicator.setVisibility(View.GONE);
        } else {
            progressIndicator.setVisibility(View.VISIBLE);
            progressIndicator.setProgress(newProgress);
        }

    }

    public ProgressWebChromeClient(LinearProgressIndicator progressIndicator) {
        super();

        this.progressIndicator = progressIndicator;

    }
}
