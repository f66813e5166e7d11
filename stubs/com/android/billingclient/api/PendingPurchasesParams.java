// Stand-in for Google Play Billing's PendingPurchasesParams: whether pending one-time purchases
// are supported (BillingClient.Builder needs it).
package com.android.billingclient.api;

/**
 * Keeps only whether enableOneTimeProducts was called; build without it gives false.
 */
public final class PendingPurchasesParams {

    final boolean oneTimeProductsEnabled;

    private PendingPurchasesParams(boolean oneTimeProductsEnabled) {
        this.oneTimeProductsEnabled = oneTimeProductsEnabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean oneTimeProductsEnabled;

        private Builder() {
        }

        public Builder enableOneTimeProducts() {
            this.oneTimeProductsEnabled = true;
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams(oneTimeProductsEnabled);
        }
    }
}
