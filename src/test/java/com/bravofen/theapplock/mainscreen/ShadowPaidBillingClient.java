/*
 * Robolectric shadow for BillingClient, active in tests that list it in @Config. launchBillingFlow
 * counts each call in the static flows field, then runs the class's original method through a
 * @Direct reflector. queryPurchasesAsync defers to the original the same way unless paid is set;
 * in that case it posts an OK result with one remove_ads purchase to the main looper.
 * MainActivityTest resets both statics before each test.
 */
package com.bravofen.theapplock.mainscreen;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

/**
 * Test-only shadow of the billing stand-in: counts purchase flows and, when paid is set, answers
 * the purchases query with an owned remove_ads purchase; everything else is the stand-in's own.
 */
@Implements(BillingClient.class)
public class ShadowPaidBillingClient {
    /**
     * Static, so every shadowed BillingClient in a test shares these values until they are reset.
     */
    static boolean paid;
    static int flows;

    /**
     * The shadowed instance, which the reflector needs to reach its original methods.
     */
    @RealObject BillingClient real;

    @Implementation
    protected BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        flows++;
        // @Direct bypasses this shadow and invokes the original method, so the increment is the
        // only change.
        return reflector(Stand.class, real).launchBillingFlow(activity, params);
    }

    @Implementation
    protected void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!paid) {
            reflector(Stand.class, real).queryPurchasesAsync(params, listener);
            return;
        }
        List<Purchase> owned = new ArrayList<>();
        // Purchase's constructor declares a checked exception for malformed JSON; rethrowing it as
        // an AssertionError makes a bad fixture fail the test.
        try {
            owned.add(new Purchase("{\"productId\":\"remove_ads\",\"purchaseToken\":\"t1\"}", ""));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        // Posting keeps the answer asynchronous, so the listener runs on the next main-looper idle
        // rather than inside the caller.
        new Handler(Looper.getMainLooper()).post(() -> listener.onQueryPurchasesResponse(ok, owned));
    }

    @ForType(BillingClient.class)
    interface Stand {
        @Direct BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

        @Direct void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);
    }
}
