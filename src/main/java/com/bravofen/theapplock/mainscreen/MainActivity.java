/*
 * Hosts the three-tab main screen and coordinates banner ads, the one-time remove_ads purchase,
 * permission prompts and the lock service. Billing starts in onCreate, and a successful setup runs
 * the product query, which fills productDetails, and the purchase query. onQueryPurchasesResponse,
 * onPurchasesUpdated and consumePurchase each write the premium flag in prefs together with
 * adsRemoved, then remove or reload banners and refresh the menu. Banner display goes through
 * loadInMobiBannerAds, which chooses between removing banners, an in-house banner and an InMobi
 * banner whose results come back through BannerAdListener. onCreate calls injectDependencies
 * before its first use of prefs, featureStatus or appInitializer.
 */
package com.bravofen.theapplock.mainscreen;

import ads.InHouseBanner;
import ads.InHouseBannerHelper;
import app.lock.permission.PermissionFragment;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import androidx.core.content.ContextCompat;
import app.consent.ConsentModule;
import app.consent.InMobiInitializer;
import app.layout.TabbedMainBinding;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import app.lock.feature.ConsentManager;
import app.lock.feature.DeviceInfo;
import app.lock.feature.ReviewPrompter;
import app.lock.LockSettingsRepository;
import com.gun0912.tedpermission.TedPermissionUtil;
import app.storage.PhotoFragment;
import app.vault.video.VaultVideoFragment;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.NotificationCompat;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.about.AboutActivity;
import com.bravofen.theapplock.base.BaseActivity;
import com.bravofen.theapplock.intruder.gridscreenintruderphoto.IntruderDetailsActivity;
import com.bravofen.theapplock.mainscreen.apps.services.LockService;
import com.bravofen.theapplock.settings.SettingsActivity;

import java.util.Collections;
import java.util.List;

/**
 * Registers itself for ViewPager page events, for billing purchase updates and for purchase query
 * results, so all three callback streams land in this activity.
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PurchasesUpdatedListener, PurchasesResponseListener {
    private TabbedMainBinding binding;
    // Consent helper — initialized once
    ConsentManager consentManager;
    /**
     * Kept from onCreateOptionsMenu so updateMenuVisibility can change items later. It is null
     * until the menu has been created.
     */
    Menu optionsMenu;
    // Banner and billing fields
    InMobiBanner banner;
    private com.android.billingclient.api.BillingClient billingClient;
    /**
     * Holds the ProductDetails list from the remove_ads query. It stays null until a query
     * succeeds with a non-empty list, and a failed later query keeps the previous list.
     */
    private List productDetails;
    /**
     * Set from purchase results and needed by consumePurchase and buildConsumeParams, which read
     * its token.
     */
    private Purchase removeAdsPurchase;
    FirebaseAnalytics analytics;
    /**
     * Mirrors the premium flag written to prefs and decides whether the remove_ads menu item is
     * shown.
     */
    private boolean adsRemoved = false;
    // Prevents registering more than one SDK-ready callback
    private boolean inMobiLoadPending = false;

    LockSettingsRepository prefs;
    DeviceInfo featureStatus;
    ReviewPrompter appInitializer;
    private BillingFlowParams buildProductDetailsFlowParams() {
        // Uses the first queried product only and assumes the list is non-empty.
        // launchPurchaseFlow checks this before calling.
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = Collections.singletonList(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails((ProductDetails) productDetails.get(0))
                        .build()
        );
        return BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
    }

    private ConsumeParams buildConsumeParams() {
        // Requires removeAdsPurchase to be non-null. consumePurchase checks this first.
        return ConsumeParams.newBuilder().setPurchaseToken(removeAdsPurchase.getPurchaseToken()).build();
    }

    private ProductDetailsResponseListener createPurchaseListener() {
        return (Billingresult, ProductDetails) -> MainActivity.this.handleProductDetails(Billingresult, ProductDetails);
    }

    private QueryProductDetailsParams buildProductQueryParams() {
        List<QueryProductDetailsParams.Product> productList = Collections.singletonList(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("remove_ads")
                        .setProductType("inapp")
                        .build()
        );
        return QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();
    }

    private void showConsentIfNeeded() {
        appInitializer.showIfNeeded(this);
    }

    private void acknowledgePurchase(Purchase purchase) {
        // Skips purchases that Google Play already reports as acknowledged, so repeated updates do
        // not send a second acknowledgement.
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    int responseCode = billingResult.getResponseCode();
                    String debugMessage = billingResult.getDebugMessage();
                }
            });
        }
    }

    private void removeBannerAdsOnUiThread() {
        // Purchase callbacks may call this off the main thread. Posting keeps all view changes on
        // the UI thread.
        runOnUiThread(() -> removeBannerAds());
    }

    private void injectDependencies() {
        MainActivityComponent.newBuilder().setAppModule(new ConsentModule(getApplication())).build().inject(this);
    }

    /**
     * Example: with a click stored at time T, a check at T plus 23 hours gives 82,800,000 ms,
     * which is not above 86,400,000, so the result is false and the in-house banner is used
     * instead. A stored time of 0 gives the whole epoch time, which is always above one day.
     */
    private boolean isAdThresholdExceeded() {
        long lastAdClickTime = prefs.getLastBannerAdsClickedTime();
        long currentTime = System.currentTimeMillis();
        // One day in milliseconds
        return ((currentTime - lastAdClickTime) > 86400000L);
    }

    private boolean hasStoragePermission() {
        // From Android 13 (TIRAMISU) on, the media-specific read permissions replace the external
        // storage pair, so both branches require both of their permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return TedPermissionUtil.isGranted(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            return TedPermissionUtil.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private boolean hasAllPermissions() {
        // Storage, battery and accessibility are not part of this check, so only usage-stats and
        // overlay access gate InMobi banners.
        return hasUsageStatsPermission() && hasOverlayPermission();
    }

    private void handleProductDetails(BillingResult Billingresult, QueryProductDetailsResult ProductDetails) {
        // A failed or empty result returns early and leaves productDetails as it was, so
        // launchPurchaseFlow stays disabled until some query succeeds.
        if (Billingresult.getResponseCode() != com.android.billingclient.api.BillingClient.BillingResponseCode.OK || ProductDetails.getProductDetailsList() == null || ProductDetails.getProductDetailsList().isEmpty()) {
            return;
        }
        productDetails = ProductDetails.getProductDetailsList();
    }

    private void removeBannerAds() {
        // Hides and empties the container before destroying the banner, so no destroyed view stays
        // attached to the layout.
        binding.linearLayout.setVisibility(View.GONE);
        binding.linearLayout.removeAllViews();
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
    }

    private void showInHouseBanner() {
        // When the helper returns null, the container is hidden rather than left showing a stale
        // view.
        InHouseBanner inHouseAd = InHouseBannerHelper.getBanner(this);
        if (inHouseAd != null) {
            binding.linearLayout.removeAllViews();
            View adView = InHouseBannerHelper.createBannerView(this, binding.linearLayout, inHouseAd);
            binding.linearLayout.addView(adView);
            binding.linearLayout.setVisibility(View.VISIBLE);
        } else {
            binding.linearLayout.setVisibility(View.GONE);
        }
        // The InMobi banner is hidden even though it was removed from the container above. A later
        // successful InMobi load sets it back to VISIBLE.
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }

    private void showInMobiBanner() {
        boolean thresholdExceeded = isAdThresholdExceeded();
        boolean hasPermissions = hasAllPermissions();
        Log.d("MainActivityAd", "loadInMobiBannerAds: thresholdExceeded=" + thresholdExceeded + ", permissionsGranted=" + hasPermissions);
        // If either condition fails, the in-house banner is shown and no InMobi request is made.
        if (!thresholdExceeded || !hasPermissions) {
            loadInHouseBannerAds();
            return;
        }

        if (banner == null) {
            // InMobi banner placement id
            banner = new InMobiBanner(this, 0L);
        }

        int widthDp = 320;
        int heightDp = 50;
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to px and truncates. At density 2.0 this gives 640 by 100 px; at 2.625 it
        // gives 840 by 131, because 131.25 is truncated.
        int widthPx = (int) (widthDp * density);
        int heightPx = (int) (heightDp * density);
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(widthPx, heightPx);
        adParams.gravity = Gravity.CENTER_HORIZONTAL;
        banner.setLayoutParams(adParams);

        // Clearing the container first also detaches a reused banner from its parent, so addView
        // does not throw for a view that already has one.
        binding.linearLayout.removeAllViews();
        binding.linearLayout.addView(banner);
        binding.linearLayout.setVisibility(View.VISIBLE);

        // A new listener is attached on every load. Its callbacks write prefs and call back into
        // this activity.
        BannerAdEventListener adListener = new BannerAdListener(this);
        banner.setListener(adListener);
        banner.load();
    }

    private void onBannerPermissionClicked(View view) {
        requestCurrentFragmentAccess();
    }

    private void onIntruderMenuChoice(MaterialDialog dialog, DialogAction which) {
        // The checks run in this order, so photos win over videos and videos win over the intruder
        // screen when more than one flag is set.
        if (featureStatus.hasPhotosScoped()) {
            binding.viewPager.setCurrentItem(1);
        } else if (featureStatus.hasVideosScoped()) {
            binding.viewPager.setCurrentItem(2);
        } else if (featureStatus.hasIntruderPhotosScoped()) {
            startActivity(new Intent(MainActivity.this, IntruderDetailsActivity.class));
        }
    }

    private void onSettingsMenuChoice(MaterialDialog dialog, DialogAction which) {
        startActivity(new Intent(MainActivity.this, SettingsActivity.class));
    }

    private void launchPurchaseFlow() {
        // Check if Billing Client is ready
        if (billingClient.isReady() && productDetails != null && !productDetails.isEmpty()) {
            billingClient.launchBillingFlow(this, buildProductDetailsFlowParams());
        }
    }

    private void initBillingClient() {
        // Pending purchases are enabled for one-time products. Updates then arrive in
        // onPurchasesUpdated because this activity is set as the listener.
        billingClient = com.android.billingclient.api.BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build())
                .build();

        // Starts the connection to Google Play
        billingClient.startConnection(createBillingSetupListener());
    }

    private void queryProducts() {
        billingClient.queryProductDetailsAsync(buildProductQueryParams(), createPurchaseListener());
    }

    private void queryPurchases() {
        // Before setup finishes this call is skipped. onBillingSetupFinished runs its own purchase
        // query once the connection is OK.
        if (null != billingClient && billingClient.isReady()) {
            QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType("inapp")
                    .build();
            billingClient.queryPurchasesAsync(queryPurchasesParams, MainActivity.this);
        }
    }

    private void trackFragmentScreen(String fragmentName) {
        consentManager.isConsentRequired();
    }

    private void setupViewPager() {
        FragmentTabAdapter viewPagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Tab order defines positions 0, 1 and 2. requestCurrentFragmentAccess, the back handler,
        // onPageSelected and onIntruderMenuChoice all depend on these indices and fragment types.
        viewPagerAdapter.addFragment(new PermissionFragment(), getString(2131951943));
        viewPagerAdapter.addFragment(new PhotoFragment(), getString(2131951944));
        viewPagerAdapter.addFragment(new VaultVideoFragment(), getString(2131951945));
        binding.viewPager.setAdapter(viewPagerAdapter);
    }

    private void showIntruderDialog() {
        new MaterialDialog.Builder(this)
                .title(2131952038)
                .content(2131952037)
                .positiveText(2131952313)
                .negativeText(2131952131)
                .onPositive((dialog, which) -> onIntruderMenuChoice(dialog, which))
                .show();
    }

    private void showMissingPermissionsDialog() {
        // Lists only the requirements that are currently missing. With none missing, the dialog
        // shows just the lead text followed by two blank lines.
        StringBuilder missingPermissionList = new StringBuilder();
        if (!featureStatus.hasUsageStatsPermission()) {
            missingPermissionList.append("• ").append(getString(2131952149)).append("\n");
        }
        if (!featureStatus.hasOverlayPermission()) {
            missingPermissionList.append("• ").append(getString(2131952146)).append("\n");
        }
        if (!featureStatus.isIgnoringBatteryOptimizations()) {
            missingPermissionList.append("• ").append(getString(2131952190)).append("\n");
        }
        if (!featureStatus.isAccessibilityServiceEnabled()) {
            missingPermissionList.append("• ").append(getString(2131952185)).append("\n");
        }
        new MaterialDialog.Builder(this)
                .title(2131952241)
                .content(getString(2131952269) + "\n\n" + missingPermissionList)
                .positiveText(2131951819)
                .negativeText(android.R.string.cancel)
                .onPositive((dialog, which) -> onSettingsMenuChoice(dialog, which))
                .show();
    }

    private void showImportantNotification() {
        NotificationCompat.Builder builder;
        // Notification channels exist from Android 8 (O) on. Creating a channel with an existing
        // id and unchanged settings has no effect, so calling this again is harmless.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            android.app.NotificationChannel notificationChannel =
                    new NotificationChannel("Important Info Notification Channel ID", "Important Notification", android.app.NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Important App Notifications");

            android.app.NotificationManager notificationManager =
                    (android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(notificationChannel);

            // This id must match the channel created above for the notification to be posted to
            // it.
            builder = new NotificationCompat.Builder(this, "Important Info Notification Channel ID");
        } else {
            builder = new NotificationCompat.Builder(this);
        }

        Intent intent = new Intent(this, MainActivity.class);
        // Tapping the notification clears the task and starts a new instance of this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        builder.setSmallIcon(2131231031)
                .setContentTitle(getString(2131952040))
                .setContentText(getString(2131952039))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager1 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager1 != null)
            notificationManager1.notify(1020, builder.build());
    }

    private void startLockService() {
        // The dialog is driven by an intent extra, which is removed after the service starts so
        // later onStart calls do not show it again.
        if (getIntent().getBooleanExtra("Should_Show_WiFi_Config_Enabled_Dialog", false)) {
            new MaterialDialog.Builder(this)
                    .title(2131952266)
                    .content(2131952299)
                    .positiveColorRes(2131099701)
                    .positiveText(android.R.string.ok)
                    .show();
        }
        Intent lockServiceIntent = new Intent(MainActivity.this, LockService.class);
        // startForegroundService is used through ContextCompat, so the same call works on API
        // levels with and without background-start limits.
        ContextCompat.startForegroundService(MainActivity.this, lockServiceIntent);
        // Works together with onNewIntent, which replaces the intent, so a fresh extra is seen on
        // the next onStart.
        getIntent().removeExtra("Should_Show_WiFi_Config_Enabled_Dialog");
    }

    private void logAnalyticsEvent(String eventKey) {
        // Both the consent state and a non-null analytics instance are required. analytics stays
        // null when onCreate found consent required.
        if (!consentManager.isConsentRequired()) {
            if (analytics != null) {
                analytics.logEvent(eventKey, new Bundle());
            }
        }
    }

    /**
     * Unlike queryPurchases, this has no readiness check. It is only called from
     * onBillingSetupFinished after an OK result.
     */
    private void queryPurchaseHistory() {
        final QueryPurchasesParams purchasedProductsQuery =
                QueryPurchasesParams.newBuilder()
                        .setProductType("inapp")
                        .build();

        billingClient.queryPurchasesAsync(purchasedProductsQuery, MainActivity.this);
    }

    private void openPlayStoreListing() {
        String appPackageName = getPackageName();
        try {
            // The market: scheme needs a store app. If none can handle it, the web listing is
            // opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Package-visible so BannerAdListener can call it. Premium users get no banner at all, and
     * everyone else gets the in-house banner or a hidden container.
     */
    void loadInHouseBannerAds() {
        if (prefs.isPremiumVersion()) {
            removeBannerAdsOnUiThread();
        } else {
            runOnUiThread(() -> showInHouseBanner());
        }
    }

    private void loadInMobiBannerAds() {
        // Premium is checked before anything else, so a premium user never reaches the InMobi SDK
        // or the fallback banner.
        if (prefs.isPremiumVersion()) {
            removeBannerAdsOnUiThread();
            return;
        }
        if (!prefs.isInmobiBannerAdsEnabled()) {
            loadInHouseBannerAds();
            return;
        }
        // While the SDK is initialising, the in-house banner fills the slot. The deferred call
        // later replaces it with InMobi if all the checks still pass.
        if (!InMobiInitializer.initialized) {
            // SDK not ready yet — show in-house as immediate fallback
            loadInHouseBannerAds();
            if (!inMobiLoadPending) {
                // Set before registering, so repeated calls during initialisation, for example
                // onCreate followed by onResume, add only one whenReady callback.
                inMobiLoadPending = true;
                InMobiInitializer.whenReady(() -> {
                    inMobiLoadPending = false;
                    // A screen left before the SDK got ready gets no banner.
                    runOnUiThread(() -> {
                        if (!isDestroyed()) {
                            loadInMobiBannerAds();
                        }
                    });
                });
            }
            return;
        }
        // Callers include billing and SDK callbacks, so building the view is posted to the UI
        // thread.
        runOnUiThread(() -> showInMobiBanner());
    }

    private void runStartupChecks() {
        int lastRunAppVersion = prefs.getLastAppVersion();
        // Notify users upgrading from an older version
        if (lastRunAppVersion != 0 && lastRunAppVersion < 55) {
            showImportantNotification();
        }
        // Saved on every run, so the notification appears only on the first launch after the
        // stored value drops below 55.
        prefs.saveLastAppVersion(55);

        // Any one of the three scoped flags is enough to open the dialog. onIntruderMenuChoice
        // then chooses where to go.
        if (featureStatus.hasPhotosScoped() || featureStatus.hasVideosScoped() || featureStatus.hasIntruderPhotosScoped()) {
            showIntruderDialog();
        }

        featureStatus.isAccessibilityServiceEnabled();
    }

    private void updateMenuVisibility() {
        if (optionsMenu != null) {
            MenuItem permissionsItem = optionsMenu.findItem(R.id.menu_permissions);
            // The item lookup returns null when the inflated menu lacks it. In that case nothing
            // changes.
            if (permissionsItem != null) {
                // Check if ALL requirements are met
                boolean allGranted = featureStatus.hasUsageStatsPermission()
                        && featureStatus.hasOverlayPermission()
                        && featureStatus.isIgnoringBatteryOptimizations()
                        && featureStatus.isAccessibilityServiceEnabled();

                // Show only while something is missing AND we are not on the 'Apps' tab
                permissionsItem.setVisible(!allGranted && binding.viewPager.getCurrentItem() != 0);
            }
        }
    }

    private void consumePurchase() {
        // Consuming the purchase clears premium locally. The callback then reloads banners and
        // shows the remove_ads item again through invalidateOptionsMenu.
        if (billingClient.isReady() && removeAdsPurchase != null) {
            // path where purchases available to consume
            billingClient.consumeAsync(
                    buildConsumeParams(),
                    new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                prefs.setPremiumVersion(false);
                                adsRemoved = false;
                                loadInMobiBannerAds();
                                invalidateOptionsMenu();
                                Toast.makeText(MainActivity.this, 2131952172, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            // path where no purchases available to consume
            Toast.makeText(this, "No Purchase is available to consume", Toast.LENGTH_LONG).show();
        }
    }

    private BillingClientStateListener createBillingSetupListener() {
        return new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The product and purchase queries run only after a successful setup. A failed
                // setup leaves productDetails null and premium unchanged until another billing
                // query succeeds.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryProducts();
                    queryPurchaseHistory();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        };
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List PurchasesList) {
        if (billingResult.getResponseCode() == com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
            // An OK response with no purchases means no premium, so banners are loaded again.
            if (PurchasesList.isEmpty()) {
                prefs.setPremiumVersion(false);
                adsRemoved = false;
                loadInMobiBannerAds();
            } else {
                for (Purchase purchase : (List<Purchase>) PurchasesList) {
                    // Only the first product id of each purchase is compared, case-insensitively.
                    // If purchases exist but none match, the stored premium flag is left as it
                    // was.
                    String code = ((String) purchase.getProducts().get(0));
                    if (code.equalsIgnoreCase("remove_ads")) {
                        removeAdsPurchase = purchase;
                        prefs.setPremiumVersion(true);
                        adsRemoved = true;
                        removeBannerAdsOnUiThread();
                    }
                }
            }
            // Runs after any OK result, so onPrepareOptionsMenu recomputes remove_ads visibility
            // from adsRemoved.
            invalidateOptionsMenu();
        } else {
            // A failed query is treated the same as owning nothing: premium is turned off and ads
            // come back.
            prefs.setPremiumVersion(false);
            adsRemoved = false;
            loadInMobiBannerAds();
            invalidateOptionsMenu();
        }
    }

    public boolean hasOverlayPermission() {
        // Public so other code can read it. hasAllPermissions uses it to gate InMobi banners.
        return Settings.canDrawOverlays(MainActivity.this);
    }

    public boolean hasUsageStatsPermission() {
        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        //noinspection deprecation
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS
                , android.os.Process.myUid(), getPackageName());
        // Any mode other than MODE_ALLOWED, including MODE_DEFAULT, counts as not granted.
        return (mode == AppOpsManager.MODE_ALLOWED);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List PurchasesList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && PurchasesList != null) {
            for (Purchase purchase : (List<Purchase>) PurchasesList) {
                // Every purchase in the update is treated as the remove-ads purchase. With
                // several, the last one is kept for consumePurchase.
                removeAdsPurchase = purchase;
                acknowledgePurchase(purchase);
                //set premium version
                prefs.setPremiumVersion(true);
                adsRemoved = true;
                removeBannerAdsOnUiThread();
                invalidateOptionsMenu();
            }
        } else {
            // Handle any other error codes.
            billingResult.getResponseCode();
        }
    }

    public void requestCurrentFragmentAccess() {
        // Position 0 matches no case, so the floating button does nothing on that tab. The button
        // is hidden there anyway.
        int currentTabPosition = binding.viewPager.getCurrentItem();
        switch (currentTabPosition) {
            case 1:
                // instantiateItem is used to get the fragment for the current position. The cast
                // assumes tab 1 holds a PhotoFragment, as setupViewPager adds it.
                PhotoFragment photoFragment = (PhotoFragment) binding.viewPager.getAdapter().instantiateItem(binding.viewPager, currentTabPosition);
                if (hasStoragePermission()) {
                    photoFragment.pickMedia();
                } else {
                    photoFragment.requestStoragePermission();
                }
                break;
            case 2:
                VaultVideoFragment vaultVideoFragment = (VaultVideoFragment) binding.viewPager.getAdapter().instantiateItem(binding.viewPager, currentTabPosition);
                if (hasStoragePermission()) {
                    vaultVideoFragment.pickMedia();
                } else {
                    vaultVideoFragment.requestStoragePermission();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViewPager and any banner code, because both use its
        // views.
        binding = TabbedMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Must come before appInitializer.initialize, showConsentIfNeeded and the ConsentManager
        // constructor, all of which use the injected fields.
        injectDependencies();
        setSupportActionBar(binding.toolbar);
        applyInsetPadding(binding.appBarLayout, true, false);
        applyInsetPadding(binding.relativeLayout, false, true);
        setupViewPager();
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Registers this activity for page changes. onPageSelected is not called for the starting
        // page, which is why the floating button is hidden by hand below.
        binding.viewPager.addOnPageChangeListener(this);

        // Initial State: matches initial ViewPager position (0)
        binding.floatingActionButton.hide();
        binding.floatingActionButton.setOnClickListener(this::onBannerPermissionClicked);

        // Initialize Billing Client
        initBillingClient();

        appInitializer.initialize();

        showConsentIfNeeded();

        boolean forceEuConsent = getIntent().getBooleanExtra("Force_EU_Consent", false);

        // Initialize consent manager prior to ad loading
        consentManager = new ConsentManager(this, prefs);
        // Consent is requested and banners loaded only for non-premium users. onResume still calls
        // loadInMobiBannerAds, which exits early for premium users.
        if (null != prefs && !prefs.isPremiumVersion()) {
            consentManager.setDebugMode(true);

            consentManager.setForceShow(forceEuConsent);

            consentManager.requestConsentInfo();

            // Load InMobi banner immediately
            loadInMobiBannerAds();
        }

        // analytics is obtained only if consent was not required at creation time. If it is null
        // here, no events are logged during this activity's life.
        if (!consentManager.isConsentRequired()) {
            analytics = FirebaseAnalytics.getInstance(this);
        }

        runStartupChecks();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                int currentItem = binding.viewPager.getCurrentItem();
                // On the Photos and Videos tabs, back first closes an open gallery view and
                // consumes the press.
                if (currentItem == 1) {
                    // Check if PhotoFragment is showing gallery view
                    PhotoFragment photoFragment = (PhotoFragment) binding.viewPager.getAdapter()
                        .instantiateItem(binding.viewPager, currentItem);
                    if (photoFragment.isShowingGallery()) {
                        photoFragment.closeGallery();
                        return; // Consume the back press
                    }
                } else if (currentItem == 2) {
                    // Check if VaultVideoFragment is showing gallery view
                    VaultVideoFragment videoFragment = (VaultVideoFragment) binding.viewPager.getAdapter()
                        .instantiateItem(binding.viewPager, currentItem);
                    if (videoFragment.isShowingGallery()) {
                        videoFragment.closeGallery();
                        return; // Consume the back press
                    }
                }
                // Default behavior: close the activity
                setEnabled(false);
                // The callback disables itself before dispatching again. Otherwise the dispatcher
                // would hand the press back to this same callback instead of the default handler
                // that finishes the activity.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Saved first so updateMenuVisibility, called at the end, can find the permissions item.
        optionsMenu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(2131689475, menu);

        MenuItem removeAdsMenuItem;
        // Get the ViewItem for Remove ads menu item
        if (optionsMenu != null) {
            removeAdsMenuItem = optionsMenu.findItem(R.id.remove_ads);
            // Control Visibility of remove ads menu item
            if (removeAdsMenuItem != null) {
                // Sets the initial remove_ads state. Later changes go through
                // invalidateOptionsMenu and onPrepareOptionsMenu.
                if (adsRemoved) {
                    // Skip adding remove ads menu item
                    removeAdsMenuItem.setVisible(false);
                } else {
                    // Add remove ads menu item
                    removeAdsMenuItem.setVisible(true);
                }
            }
        }
        updateMenuVisibility();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is destroyed but the field is not nulled. The isDestroyed check in
        // loadInMobiBannerAds keeps the deferred load from recreating it.
        if (null != banner) {
            banner.destroy();
        }
        if (null != billingClient) {
            // Closes the Play Billing connection opened in initBillingClient.
            billingClient.endConnection();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets startLockService see extras from an intent delivered to
        // an existing instance.
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.about:
                Intent aboutPage = new Intent(this, AboutActivity.class);
                startActivity(aboutPage);
                return true;
            case R.id.remove_ads:
                onRemoveAdsSelected();
                return true;
            case R.id.menu_permissions:
                showMissingPermissionsDialog();
                return true;
            case R.id.settings:
                Intent settingsPage = new Intent(this, SettingsActivity.class);
                startActivity(settingsPage);
                return true;
            case R.id.intruder_menu:
                Intent intruderPage = new Intent(this, IntruderDetailsActivity.class);
                startActivity(intruderPage);
                return true;
            case R.id.rate_app:
                openPlayStoreListing();
                return true;
            case R.id.consume:
                consumePurchase();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Handles navigation between tabs.
     * @param position The new page position: 0 = Apps, 1 = Photos, 2 = Videos
     */
    @Override
    public void onPageSelected(int position) {
        // Recomputed on every page change because the permissions item is hidden on tab 0.
        updateMenuVisibility();

        // --- FAB Animation Logic ---
        switch (position) {
            // The floating button is shown only on tabs 1 and 2, where it opens the media picker
            // or asks for storage permission.
            case 2: // Videos
                binding.floatingActionButton.show();
                logAnalyticsEvent("MA_Video_Fragment_Selected");
                trackFragmentScreen("Video Fragment");
                break;
            case 1: // Photos
                binding.floatingActionButton.show();
                logAnalyticsEvent("MA_Photo_Fragment_Selected");
                trackFragmentScreen("Photo Fragment");
                break;
            case 0: // Apps
                // Hide FAB on Apps tab
                binding.floatingActionButton.hide();
                logAnalyticsEvent("MA_App_Fragment_Selected");
                trackFragmentScreen("App Fragment");
                break;
            default:
                binding.floatingActionButton.hide();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem removeAdsMenuItem;
        // Get the ViewItem for Remove ads menu item
        if ( menu != null) {
            // Runs after every invalidateOptionsMenu, so purchase changes reach the menu without
            // inflating it again.
            removeAdsMenuItem = menu.findItem(R.id.remove_ads);
            // Control Visibility of remove ads menu item
            if (removeAdsMenuItem != null) {
                if (adsRemoved) {
                    // Skip adding remove ads menu item
                    removeAdsMenuItem.setVisible(false);
                } else {
                    // Add remove ads menu item
                    removeAdsMenuItem.setVisible(true);
                }
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks purchases and rebuilds the banner on every resume. It also re-evaluates
        // permissions a user may have changed in Settings.
        queryPurchases();
        loadInMobiBannerAds();
        updateMenuVisibility();
    }

    @Override
    protected void onStart() {
        super.onStart();
        queryPurchases();
        // Runs on every start, so the lock service start request is repeated each time the
        // activity becomes visible.
        startLockService();
    }

    /**
     * Public entry point for starting the purchase. The remove_ads menu item also calls it.
     */
    public void onRemoveAdsSelected() {
        launchPurchaseFlow();
    }

}
