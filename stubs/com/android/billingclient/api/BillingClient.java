// Stand-in for Play Billing (not served here): unpaid, unless a test calls setPaidForTest.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public final class BillingClient {

    private static boolean paidForTest;
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** The answer comes to the listener on the main thread. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Unlike Play Billing, this shows no purchase screen and needs no startConnection; the
        // outcome depends only on setPaidForTest.
        BillingResult result = new BillingResult(paidForTest ? BillingResponseCode.OK : BillingResponseCode.BILLING_UNAVAILABLE);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(result,
                paidForTest ? Collections.singletonList(new Purchase()) : null));
        return result;
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
