/*
 * Checks what the user owns and keeps the premium flag in LockSettingsRepository up to date.
 * startConnection opens a store connection and queries owned one-time products. It sets the flag
 * from the result, closes the connection and reports the stored flag to the callback. The class is
 * its own purchase listener, but that listener does nothing.
 */
package app.lock.feature;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

import app.lock.LockSettingsRepository;

/**
 * Asks the store which in-app products the user owns and saves the premium flag: premium only
 * while "remove_ads" is owned. It starts no purchase.
 */
public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Receives the premium flag as stored once the check ends (the old value if the store fails).
     */
    public interface BillingCallback {

        void onPremiumStatusChecked(boolean isPremiumVersion);
    }

    private final BillingClient billingClient;
    private final LockSettingsRepository dataManager;

    public BillingManager(Context context, LockSettingsRepository dataManager) {
        this.dataManager = dataManager;
        // The billing library requires pending purchases to be enabled for one-time products
        // before build succeeds. The listener set here is this object's no-op onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
    }

    public void startConnection(BillingCallback callback) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // When setup fails, the query is skipped and the callback still receives the flag
                // already stored, so callers always get an answer.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    callback.onPremiumStatusChecked(dataManager.isPremiumVersion());
                    return;
                }
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
                billingClient.queryPurchasesAsync(params, (result, purchases) -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        boolean premium = false;
                        // ORs over every product of every returned purchase, ignoring case. An
                        // empty list gives false, which is then saved, so premium is cleared once
                        // "remove_ads" is no longer returned.
                        for (Purchase purchase : purchases) {
                            for (String product : purchase.getProducts()) {
                                premium |= product.equalsIgnoreCase("remove_ads");
                            }
                        }
                        dataManager.setPremiumVersion(premium);
                    }
                    // The connection is closed once the query ends, whether the query succeeded or
                    // failed. Each check therefore needs a fresh startConnection. A failed query
                    // leaves the stored flag unchanged.
                    billingClient.endConnection();
                    callback.onPremiumStatusChecked(dataManager.isPremiumVersion());
                });
            }

            // A disconnect triggers no reconnect and no callback.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // No purchase flow is launched from here.
    }
}
