/*
 * Creates the AppOpenManager when the process starts and keeps it for the application's lifetime.
 */
package com.brinorex.applevpnproxy;

import android.app.Application;

import com.brinorex.applevpnproxy.utillity.AppOpenManager;

public class App extends Application {

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
