/*
 * Reuses the FAQ web screen and only swaps the asset page it loads.
 */
package com.brinorex.applevpnproxy.ui;

public class AboutActivity extends FaqActivity {

    @Override
    protected String page() {
        return "about.html";
    }
}
