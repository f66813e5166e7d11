// Stand-in for Google Play Billing's BillingClientStateListener: told when startConnection has
// finished, or when the connection is lost.
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
