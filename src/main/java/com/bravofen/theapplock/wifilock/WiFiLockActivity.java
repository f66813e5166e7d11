/*
 * Shows the Wi-Fi networks that have a lock and lets the user add one, either by picking a saved
 * network (Android 9 and below) or a network from a fresh scan (Android 10 and up), once fine
 * location permission is granted. Dependencies are injected first in onCreate; the presenter
 * `lockStore` holds the list and is shared with the adapter, and it reports removals and changes
 * back through WiFiLockAdapterNotifier. Scan results arrive through a broadcast receiver that is
 * registered in onCreate and unregistered in onDestroy, gated by `scanRequested`. Analytics and
 * the interstitial ad are set up only when the injected consent flags allow them.
 */
package com.bravofen.theapplock.wifilock;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionUtil;
import com.gun0912.tedpermission.normal.TedPermission;

import app.consent.ConsentModule;
import app.consent.InMobiInitializer;
import app.layout.AppBarRecyclerBinding;
import app.lock.feature.ConsentManager;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.ads.consent.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WiFiLockActivity extends BaseActivity implements WiFiLockAdapterNotifier, PermissionListener {
  /**
   * Presenter that owns the lock list; the adapter reads the same instance, so positions it
   * reports match adapter rows.
   */
  WiFiLockPresenter lockStore;
  ConsentManager purchaseManager;
  /**
   * Both flags are set by the injector, and both must be true before an interstitial is loaded in
   * onCreate.
   */
  boolean adsAllowed,interstitialAllowed;
  ConsentStatus consentStatus;
  private AppBarRecyclerBinding binding;
  private WiFiLockAdapter adapter;
  private InMobiInterstitial interstitialAd;
  FirebaseAnalytics analytics;


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = AppBarRecyclerBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Must run before anything below touches `lockStore` or `purchaseManager`, which stay null
    // until injection.
    injectDependencies();
    binding.toolbar.setTitle(getString(R.string.wla_title));
    setSupportActionBar(binding.toolbar);

    applyInsetPadding(binding.appBar, true, false);
    applyInsetPadding(binding.contentLayout, false, true);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    adapter = new WiFiLockAdapter(lockStore);
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Analytics exists only when consent isn't required; otherwise `logEvent` finds it null and
    // drops every event.
    if (!purchaseManager.isConsentRequired()) {
      analytics = FirebaseAnalytics.getInstance(this);
    }

    // Paired with the unregister call in onDestroy.
    registerScanReceiver();

    if (adsAllowed && interstitialAllowed) {
      loadInterstitial();
    }

    /*
     * The notice is shown from Android 8.1 on; from Android 10 on it also gets its message text.
     */
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
      binding.titleText.setVisibility(View.VISIBLE);
      binding.titleText.setText(getString(R.string.after_marshmallow_msg));
    } else if (Build.VERSION.SDK_INT >= 27) {
      binding.titleText.setVisibility(View.VISIBLE);
    }

    // Shows the interstitial if one is ready, then disables this callback and re-dispatches back,
    // so the next handler (by default, finishing the activity) runs. Without setEnabled(false),
    // the re-dispatch would land in this callback again.
    getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        if (interstitialAd != null && interstitialAd.isReady()) {
          interstitialAd.show();
        }
        setEnabled(false);
        getOnBackPressedDispatcher().onBackPressed();
      }
    });

  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_wiifi_lock, menu);
    return true;
  }
  @Override protected void onDestroy() {
    super.onDestroy();
    unregisterReceiver(wifiScanReceiver);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The up button goes through the same back path, so it can also show the interstitial.
        onBackPressed();
        logEvent("WLA_Home_Button_Clicked");
        return true;
      case R.id.action_add:
        // If permission is missing it is requested, and onPermissionGranted later runs the same
        // version split as below.
        if (hasLocationPermission()) {
          // Up to Android 9 the saved networks are read directly; on newer versions a scan is
          // started and the picker opens when the scan broadcast arrives.
          if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            showNetworkPicker(getConfiguredSsids());
          } else {
            startWifiScan();
          }
        }else{
          requestLocationPermission();
        }
        logEvent("WLA_Add_Button_Clicked");
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override public void onPermissionGranted() {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
      showNetworkPicker(getConfiguredSsids());
    } else {
      startWifiScan();
    }
  }

  /**
   * Denial changes nothing; tapping Add again asks for permission again.
   */
  @Override public void onPermissionDenied(List deniedPermissions) {

  }

  /**
   * Reloads from storage and re-attaches the notifier on every resume, so changes made elsewhere
   * show up here, and recomputes the empty state.
   */
  @Override protected void onResume() {
    super.onResume();
    lockStore.reload();
    lockStore.setNotifier(this);
    updateEmptyState();
  }

  @Override public void onItemRemoved(int position) {
    adapter.notifyItemRemoved(position);
    updateEmptyState();
  }

  @Override public void onItemChanged(int position) {
    adapter.notifyItemChanged(position);
  }
  /**
   * return wifi access point which is already configured(saved in Settings)
   */
  private ArrayList<String> getConfiguredSsids() {
    WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    List<WifiConfiguration> wifiList = wifiMgr.getConfiguredNetworks();
    final ArrayList<String> ssids = new ArrayList<>();
    if (wifiList != null) {
      for (WifiConfiguration wifi : wifiList) {
        // Configured SSIDs are stored in quotes, so "\"Home\"" becomes "Home" and matches the lock
        // names used in removeAll below.
        String id = wifi.SSID;
        if (id != null) {
          ssids.add(id.replace("\"", ""));
        }
      }
    }
    // Drops every entry equal to an existing lock, so a locked network isn't offered again; for
    // example, with lock "Home", the list ["Home", "Office"] becomes ["Office"].
    ssids.removeAll(lockStore.getWiFiLocks());
    return ssids;
  }

  /**
   * returns wifi access points found by the last scan which have no lock yet.
   */
  private ArrayList<String> getScanResultSsids(boolean moreThanM) {
    WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    List<ScanResult> scanResult = wifiManager.getScanResults();
    ArrayList<String> ssids = new ArrayList<>();
    if (scanResult != null) {
      for (ScanResult sc : scanResult) {
        // Quotes are stripped here too, so these names compare equal with the stored lock names.
        ssids.add(sc.SSID.replace("\"", ""));
      }
    }
    ssids.removeAll(lockStore.getWiFiLocks());
    return ssids;
  }
  /**
   * `container` is the empty-state view, visible only when there are no locks.
   */
  private void updateEmptyState() {
    if (lockStore.getItemCount() > 0) {
      binding.container.setVisibility(View.GONE);
    } else {
      binding.container.setVisibility(View.VISIBLE);
    }
  }


  private void injectDependencies() {
    WiFiLockComponent.builder().activityModule(new ConsentModule(this))
        .uiModule(new WiFiLockModule())
        .build().injectMembers(this);
  }

  private boolean hasLocationPermission() {
    return TedPermissionUtil.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
  }

  public void requestLocationPermission() {
    TedPermission.create()
        .setPermissionListener(this)
        .setDeniedMessage(getString(R.string.rational_message))
        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        .check();
  }

  private boolean isWifiOn() {
    WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    return wifiManager.isWifiEnabled();
  }

  /**
   * If the ad SDK isn't initialized yet, one callback is registered through whenReady and this
   * returns. `interstitialRequested` keeps repeated calls from registering several callbacks.
   */
  private void loadInterstitial() {
    if(!InMobiInitializer.initialized){
      if (!interstitialRequested) {
        interstitialRequested = true;
        InMobiInitializer.whenReady(this::retryLoadInterstitial);
      }
      return;
    }
    // The listener below receives this ad's load and dismiss events.
    interstitialAd = new InMobiInterstitial(this, 1576432396161L, interstitialListener);
    interstitialAd.load();
  }

  private boolean interstitialRequested = false;

  private void retryLoadInterstitial() {
    interstitialRequested = false;
    // Clears the flag so a second wait can be registered, and runs the retry on the main thread
    // whatever thread whenReady calls back on.
    runOnUiThread(this::loadInterstitial);
  }

  /**
   * Every handler only calls super and keeps no state, so the back press decides whether to show
   * the ad solely through isReady().
   */
  private final InterstitialAdEventListener interstitialListener = new InterstitialAdEventListener() {
    @Override public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
      super.onAdLoadFailed(ad, status);
    }

    @Override public void onAdLoadSucceeded(InMobiInterstitial ad, AdMetaInfo info) {
      super.onAdLoadSucceeded(ad, info);
    }

    @Override public void onAdDismissed(InMobiInterstitial ad) {
      super.onAdDismissed(ad);
    }
  };

  /**
   * Logs only when consent isn't required and analytics was created in onCreate.
   */
  private void logEvent(String title) {
    if (!purchaseManager.isConsentRequired()) {
      if (analytics != null) {
        analytics.logEvent(title, new Bundle());
      }
    }
  }

  private void registerScanReceiver() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

    // From Android 13, a runtime-registered receiver must declare whether it is exported, so that
    // branch passes RECEIVER_EXPORTED.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(wifiScanReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    } else {
      registerReceiver(wifiScanReceiver, intentFilter);
    }
  }

  /**
   * True only between a successful startScan and the next scan broadcast, so scans started by the
   * system or other apps don't open the picker.
   */
  private boolean scanRequested = false;

  private final BroadcastReceiver wifiScanReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context c, Intent intent) {
      if (!scanRequested) {
        return;
      }
      scanRequested = false;
      // The extra is false when the results weren't refreshed; the picker is shown either way,
      // using whatever results the system holds.
      boolean success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
      ArrayList<String> results = getScanResultSsids(success);
      showNetworkPicker(results);
    }
  };

  /**
   * Open alert dialog to show available wifi access point or show message in case wifi is off or if no network is available.
   */
  private void showNetworkPicker(final ArrayList<String> results) {
    // There are three outcomes: Wi-Fi off shows a "turn Wi-Fi on" message, an empty candidate list
    // shows "unavailable", and otherwise the picker opens.
    if (isWifiOn()) {
      if (results.size() > 0) {
        new MaterialDialog.Builder(this).title(R.string.select_access_point)
            .items(results)
            .itemsCallback(new MaterialDialog.ListCallback() {
              @Override public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                String ssid = text.toString();
                // The new lock's position in the sorted list.
                int insertedPosition = lockStore.addWiFiLock(ssid);
                // Each new lock gets the default profile and the Wi-Fi lock setting, both keyed by
                // SSID.
                lockStore.saveProfileSetting(ssid, getString(R.string.txt_default_profile));
                lockStore.saveSetting(ssid, getString(R.string.lock_wifi));
                // Only the new row is inserted and animated, using the position returned by
                // addWiFiLock; then the list scrolls to it and the empty state is rechecked.
                adapter.notifyItemInserted(insertedPosition);
                binding.recyclerView.scrollToPosition(insertedPosition);
                updateEmptyState();
                logEvent("WLA_WiFi_Based_Lock_Added");
              }
            })
            .show();
      } else {
        new MaterialDialog.Builder(this).title(R.string.wifi_lock_title)
            .content(R.string.access_point_unavailable)
            .positiveText(android.R.string.ok)
            .show();
      }
    } else {
      //wifi is off.
      new MaterialDialog.Builder(this).title(R.string.wifi_lock_title)
          .content(R.string.turn_wifi_on)
          .positiveText(android.R.string.ok)
          .show();
    }
  }

  private void startWifiScan() {
    WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    // startScan can return false (for example when scanning is throttled); in that case the cached
    // results are shown at once, and `scanRequested` stays false, so a later broadcast is ignored.
    boolean scanStarted = wifiManager.startScan();
    scanRequested = scanStarted;
    if (!scanStarted) {
      ArrayList<String> resultSsids = getScanResultSsids(false);
      showNetworkPicker(resultSsids);
    }
  }
}
