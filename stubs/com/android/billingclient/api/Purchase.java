// Stand-in for Play Billing (not served here): unpaid, unless a test calls setPaidForTest.
package com.android.billingclient.api;

public final class Purchase {
}
