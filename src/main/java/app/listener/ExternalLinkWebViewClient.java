package app.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ExternalLinkWebViewClient extends WebViewClient {

    /**
     * Returning true keeps every link inside this WebView instead of handing it to another app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        o.o.b.d.e(view, "view");o.o.b.d.e(url, "url");
        view.loadUrl(url);
        return true;
    }
}
