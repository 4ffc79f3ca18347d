/*
 * Shows an app-open ad when the app process comes back to the foreground. It registers for
 * activity lifecycle callbacks to track the last started or resumed activity, and observes the
 * process lifecycle so that onStart runs each time the app enters the foreground. onStart shows
 * the cached ad through AppOpenAdCallback when no ad is showing and the cached one is under four
 * hours old. Otherwise it calls loadAd, which requests a new ad only when no fresh one is cached.
 * The load callback stores the ad and its load time.
 */
package com.brinorex.applevpnproxy.utillity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.brinorex.applevpnproxy.App;

import app.ads.AppOpenAdCallback;

import java.util.Date;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenManager implements LifecycleObserver,
        Application.ActivityLifecycleCallbacks {

    /**
     * Static, so it is shared across instances; this class only reads it.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final App application;
    public Activity currentActivity;
    /**
     * Milliseconds since the epoch of the last successful load; it is zero until the first load.
     */
    public long loadTime = 0;

    public AppOpenManager(App myApplication) {
        super();Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        androidx.lifecycle.LifecycleOwner processLifecycleOwner = ProcessLifecycleOwner.get();
        Intrinsics.checkNotNullExpressionValue(processLifecycleOwner, "ProcessLifecycleOwner.get()");
        processLifecycleOwner.getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // A fresh cached ad makes a new request unnecessary.
        if (isAdAvailable()) {
            return;
        }
        // A new callback object is made for each request and kept in this field.
        this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                AppOpenManager.this.appOpenAd = ad;
                AppOpenManager.this.loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Intrinsics.checkNotNullParameter(adError, "loadAdError");
            }
        };
         AdRequest request = (new AdRequest.Builder()).build();
        Intrinsics.checkNotNullExpressionValue(request, "AdRequest.Builder().build()");
        AppOpenAd.load(application, "ca-app-pub-0000000000000000/0000000001",
                request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
    }

    // A loaded ad is only used for four hours.
    public final boolean isAdAvailable() {
        // Example: for an ad loaded at time T and checked at T plus 3 hours, the difference is
        // 10,800,000 ms, below the 14,400,000 ms limit, so the ad is available. At T plus 5 hours
        // it is not.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000L;
        return appOpenAd != null && dateDifference < numMilliSecondsPerHour * 4L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {

        // currentActivity is the last started or resumed activity, set by the callbacks below.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(this);
            AppOpenAd ad = this.appOpenAd;
            Intrinsics.checkNotNull(ad);
            ad.setFullScreenContentCallback(fullScreenContentCallback);
            ad = this.appOpenAd;
            Intrinsics.checkNotNull(ad);
            ad.show(this.currentActivity);

        } else {
            // The newly requested ad can only be shown at a later onStart, not during this one.
            Log.d("AppOpenManager", "Can not show ad.");this.loadAd();}

        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Any destroyed activity clears the reference, even one that is not the current activity.
        this.currentActivity = null;
    }

}
