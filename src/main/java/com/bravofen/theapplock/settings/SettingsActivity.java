/*
 * Runs the settings screen. onCreate binds views, injects the presenter and two ad flags, adds the
 * preference fragment, then decides whether to load ads; onDestroy releases them, and back
 * navigation shows an interstitial once it has loaded. The nested SettingsFragment inflates the
 * preference XML and prunes entries on each resume by API level, device support and stored state.
 * It listens for shared-preference changes only between onResume and onPause. Each change becomes
 * an analytics bundle, and two keys also request permissions or start LockService.
 */
package com.bravofen.theapplock.settings;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.base.BaseActivity;
import com.bravofen.theapplock.mainscreen.apps.services.LockService;
import app.consent.ConsentModule;
import app.lock.feature.DeviceInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SettingsActivity extends BaseActivity {

  @BindView(R.id.settings_toolbar)
  Toolbar toolbar;
  /**
   * Set by injection and read right away in onCreate, so injection must finish before the ad
   * decision.
   */
  SettingsMVP.Presenter preferences;
  /**
   * False hides the banner container and skips both ad types, whatever the premium state.
   */
  boolean adsEnabled;
  /**
   * Read only on the banner path, so an interstitial is never loaded when the banner container was
   * hidden for premium or disabled ads.
   */
  boolean interstitialEnabled;
  @BindView(R.id.settings_activity_facebook_banner_ads_container)
  LinearLayout facebookBannerAdsContainer;

  /**
   * Created at most once by loadBannerAd, guarded by its null check, and released in onDestroy.
   */
  private AdView bannerAdView;
  /**
   * Stays null unless loadInterstitialAd ran; onBackPressed shows it only after isAdLoaded reports
   * true.
   */
  private InterstitialAd interstitialAd;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    // Views have to be bound before the toolbar and banner container are used below.
    ButterKnife.bind(this);
    // Must run before the ad decision, which dereferences preferences and reads both ad flags.
    injectDependencies();
    toolbar.setTitle(getString(R.string.settings_activity_title));
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    // Places a new preference fragment in the container; commit schedules the transaction instead
    // of running it immediately.
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.settings_fragment_container, new SettingsFragment());
    transaction.commit();
    // Either a premium purchase or disabled ads hides the container without creating any ad
    // object.
    if (preferences.isPremiumVersionPurchased() || !adsEnabled) {
      //Remove Banner
      facebookBannerAdsContainer.setVisibility(View.GONE);
    } else {
      //Load Ads
      loadBannerAd();
      // Reached only when the banner path runs, so premium users never load an interstitial.
      if (interstitialEnabled) {
        loadInterstitialAd();
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Each ad may be null if its load path never ran; destroyed ads are cleared so they are not
    // reused.
    if (bannerAdView != null) {
      bannerAdView.destroy();
      bannerAdView = null;
    }

    if (interstitialAd != null) {
      interstitialAd.destroy();
      interstitialAd = null;
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar up arrow goes through onBackPressed, so it can show an interstitial too; the
    // super result is still returned.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    // Shows the interstitial only when it has fully loaded; in both branches back handling
    // continues at once.
    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
      interstitialAd.show();
      super.onBackPressed();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Builds a fresh component for each activity instance, with ConsentModule created from this
   * activity.
   */
  private void injectDependencies() {
    // inject(this) fills preferences and the ad flags that onCreate uses immediately after this
    // call.
    DaggerSettingsComponent
        .builder()
        .appModule(new ConsentModule(this))
        .settingsModule(new SettingsModule())
        .build()
        .inject(this);
  }

  /**
   * Three outcomes. If the threshold check is true and no banner exists, a new one is built and
   * loaded. If it is true and a banner already exists, nothing changes. If it is false, the
   * container is hidden. The threshold check runs a second time in the else branch.
   */
  private void loadBannerAd() {
    if (preferences.isBannerAdClickThresholdExceeded() && bannerAdView == null) {
      bannerAdView =
          new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
      // The view goes into the container before the load request starts.
      facebookBannerAdsContainer.addView(bannerAdView);
      AdListener adListener = new AdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {
          // A failed load hides the whole banner container.
          facebookBannerAdsContainer.setVisibility(View.GONE);
        }

        @Override
        public void onAdLoaded(Ad ad) {

        }

        // The time is stored in milliseconds since the epoch through the presenter.
        @Override
        public void onAdClicked(Ad ad) {
          //Remember when the ad was clicked
          preferences.setLastBannerAdClickedTime(System.currentTimeMillis());
        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
      };

      // The listener is attached through the load config that loadAd receives.
      AdView.AdViewLoadConfig loadAdConfig =
          bannerAdView
              .buildLoadAdConfig()
              .withAdListener(adListener)
              .build();
      bannerAdView.loadAd(loadAdConfig);
    } else if (!preferences.isBannerAdClickThresholdExceeded()) {
      // The container is hidden, and a banner view already inside it is left in place.
      facebookBannerAdsContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Builds a new interstitial and starts loading it on each call. None of its callbacks act, so
   * readiness is known only through isAdLoaded in onBackPressed.
   */
  private void loadInterstitialAd() {
    interstitialAd =
        new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
      @Override
      public void onInterstitialDisplayed(Ad ad) {

      }

      @Override
      public void onInterstitialDismissed(Ad ad) {

      }

      @Override
      public void onError(Ad ad, AdError adError) {

      }

      @Override
      public void onAdLoaded(Ad ad) {

      }

      @Override
      public void onAdClicked(Ad ad) {

      }

      @Override
      public void onLoggingImpression(Ad ad) {

      }
    };
    InterstitialAd.InterstitialLoadAdConfig loadAdConfig =
        interstitialAd
            .buildLoadAdConfig()
            .withAdListener(interstitialAdListener)
            .build();
    interstitialAd.loadAd(loadAdConfig);
  }

  /**
   * Implements the permission listener so requestStoragePermissions can pass itself and get the
   * outcome back. It also implements the change listener so edits reach logPreferenceChange while
   * the fragment is resumed.
   */
  public static class SettingsFragment extends PreferenceFragmentCompat implements
      SharedPreferences.OnSharedPreferenceChangeListener, PermissionListener {

    /**
     * Read again on every resume. A missing key counts as EU, which keeps analytics off and keeps
     * the privacy category.
     */
    boolean isEuUser;
    /**
     * Created only for non-EU users; stays null otherwise, and logEvent checks it.
     */
    FirebaseAnalytics firebaseAnalytics;
    boolean initialized;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      // Inflates the full tree; onResume removes entries afterwards.
      addPreferencesFromResource(R.xml.settings_preferences);

    }

    @Override
    public void onPause() {
      super.onPause();
      // Pairs with registration in onResume, so no change callbacks arrive while the fragment is
      // paused.
      getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
      super.onResume();
      // Registered on each resume, matching the unregister in onPause.
      getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
      isEuUser = PreferenceManager.getDefaultSharedPreferences(getActivity())
          .getBoolean("Is_User_In_European_Union", true);
      PreferenceManager.getDefaultSharedPreferences(getActivity())
          .getBoolean("Is_Premium_Version", false);
      initialized = true;
      // Analytics is created only outside the EU, so logEvent sends nothing for EU users.
      if (!isEuUser) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
      }

      // Runs on every resume; removePrivacyCategory does nothing once the category is gone,
      // because findPreference then returns null.
      if (!isEuUser) {
        removePrivacyCategory();
      }

      // Any one condition removes the switch: API 30 or above, a device flagged by DeviceInfo, or
      // no enrolled fingerprint. Short-circuiting means enrolment is queried only when the first
      // two are false.
      FingerprintManagerCompat fingerprintHelper = FingerprintManagerCompat.from(getContext());
      if (Build.VERSION.SDK_INT >= 30 || DeviceInfo.shouldHideFingerprintOption()
          || !fingerprintHelper.hasEnrolledFingerprints()) {
        removeFingerprintPreference();
      }

      // From API 26 both the foreground notification switch and the new-app lock suggestion switch
      // are removed.
      if (Build.VERSION.SDK_INT >= 26) {
        removeForegroundNotificationPreference();
        removeLockSuggestionPreference();
      }
      if (Build.VERSION.SDK_INT >= 28 && hasNoWifiLocks()) {
            /*
                Hide the WiFi based lock preference on API 28 and above
                when no WiFi lock is saved.
             */
        removeWifiLockPreference();
      }
    }

    @Override
    public void onPermissionGranted() {

    }

    /**
     * Turns intruder detection back off after a denial. commit writes synchronously, then
     * reloadPreferences rebuilds the tree so the switch shows false. If the change listener is
     * registered at that moment, the write comes back through logPreferenceChange, where the false
     * value skips another permission request.
     */
    @Override
    public void onPermissionDenied(List<String> list) {
      SharedPreferences.Editor editor = getPreferenceScreen().getSharedPreferences().edit();
      editor.putBoolean(getString(
          R.string.settings_pref_intruder_detection_key),
          false);
      editor.commit();
      reloadPreferences();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
        String key) {
      // Every changed key goes through logPreferenceChange, which also runs the side effects for
      // intruder detection and the foreground notification.
      logPreferenceChange(sharedPreferences, key);
    }

    /**
     * Removes the switch from the security category; if the switch is already gone, nothing
     * happens.
     */
    private void removeLockSuggestionPreference() {
      PreferenceCategory preCategorySecurity = (PreferenceCategory) findPreference(
          getString(R.string.settings_pref_security_category_key));
      SwitchPreferenceCompat lockSuggestionPreference =
          (SwitchPreferenceCompat) findPreference(
              getString(R.string.settings_pref_lock_suggestion_on_new_app_install_key));
      if (lockSuggestionPreference != null) {
        preCategorySecurity.removePreference(lockSuggestionPreference);
      }
    }

    /**
     * Removes the fingerprint switch from the lock category (the same category the WiFi lock uses)
     * when present.
     */
    private void removeFingerprintPreference() {
      PreferenceCategory preCategorySecurity = (PreferenceCategory) findPreference(
          getString(R.string.settings_pref_lock_category_key));
      SwitchPreferenceCompat pref =
          (SwitchPreferenceCompat) findPreference(
              getString(R.string.settings_pref_fingerprint_option_key));
      if (pref != null) {
        preCategorySecurity.removePreference(pref);
      }
    }

    /**
     * Removes the foreground notification switch from the security category when present.
     */
    private void removeForegroundNotificationPreference() {
      PreferenceCategory preCategorySecurity = (PreferenceCategory) findPreference(
          getString(R.string.settings_pref_security_category_key));
      SwitchPreferenceCompat foregroundNotificationPref =
          (SwitchPreferenceCompat) findPreference(
              getString(R.string.settings_pref_foreground_notification_key));
      if (foregroundNotificationPref != null) {
        preCategorySecurity.removePreference(foregroundNotificationPref);
      }
    }

    /**
     * Removing the category from the root screen drops every preference inside it.
     */
    private void removePrivacyCategory() {
      PreferenceCategory privacyCat =
          (PreferenceCategory) findPreference(
              getString(R.string.settings_pref_privacy_category_key));
      if (privacyCat != null) {
        getPreferenceScreen().removePreference(privacyCat);
      }
    }

    /**
     * Looked up as a plain Preference, so the removal works whatever type the WiFi entry is.
     */
    private void removeWifiLockPreference() {
      PreferenceCategory lockCat = (PreferenceCategory) findPreference(
          getString(R.string.settings_pref_lock_category_key));
      Preference preference =
          findPreference(getString(R.string.settings_pref_wifi_based_lock_key));
      if (preference != null) {
        lockCat.removePreference(preference);
      }
    }

    /**
     * True only if every listed permission is granted. From API 33 (TIRAMISU) the set is camera,
     * media images, media video and notifications; below, it is camera plus external storage read
     * and write. It must match requestStoragePermissions, so a grant there passes this check.
     */
    private boolean hasStoragePermissions() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        return TedPermission
            .isGranted(getActivity(), Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.POST_NOTIFICATIONS);
      } else {
        return TedPermission
            .isGranted(getActivity(), Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
      }
    }

    /**
     * Asks for the same per-API set that hasStoragePermissions checks. The outcome arrives in
     * onPermissionGranted or onPermissionDenied, and a denial shows the denied message.
     */
    private void requestStoragePermissions() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        TedPermission.with(getContext())
            .setPermissionListener(this)
            .setDeniedMessage(getString(R.string.storage_permission_denied_info_msg))
            .setPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.POST_NOTIFICATIONS)
            .check();
      } else {
        TedPermission.with(getContext())
            .setPermissionListener(this)
            .setDeniedMessage(getString(R.string.storage_permission_denied_info_msg))
            .setPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .check();
      }
    }

    /**
     * True when the saved WiFi lock set is absent or empty; the new HashSet default covers the
     * absent case.
     */
    private boolean hasNoWifiLocks() {
      SharedPreferences sharedPreferences =
          PreferenceManager.getDefaultSharedPreferences(getActivity());
      Set<String> lockedWifiNames = sharedPreferences.getStringSet(
          "List_Of_WiFi_Lock_Settings",
          new HashSet<>());
      return lockedWifiNames.size() == 0;
    }

    /**
     * Known keys get the key as item id and the stored value as item name, with booleans turned
     * into strings. For example, switching relock after screen off to false yields the item name
     * "false". Unknown keys leave the bundle empty, and it is still passed to logEvent.
     */
    private void logPreferenceChange(SharedPreferences sharedPreferences, String key) {
      Bundle bundle = new Bundle();
      if (key.equals(getString(R.string.settings_pref_lock_type_key))) {
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, key);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,
            sharedPreferences.getString(key, ""));
      } else if (key.equals(
          getString(R.string.settings_pref_lock_screen_background_key))) {
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, key);
        // The background is stored as an int, so the item name holds an int here; it defaults to 1
        // when the key is missing.
        bundle.putInt(FirebaseAnalytics.Param.ITEM_NAME,
            sharedPreferences.getInt(key, 1));
      } else if (key.equals(getString(R.string.settings_pref_delayed_lock_key))) {
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, key);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,
            sharedPreferences.getString(key, ""));
      } else if (
          key.equals(getString(R.string.settings_pref_relock_after_screen_off_key))) {
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, key);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "" +
            sharedPreferences.getBoolean(key, true));
      } else if (
          key.equals(getString(R.string.settings_pref_pattern_lock_stealth_mode_key))) {
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, key);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "" +
            sharedPreferences.getBoolean(key, true));
      } else if (key.equals(getString(R.string.settings_pref_random_keyboard_key))) {
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, key);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "" +
            sharedPreferences.getBoolean(key, true));
      } else if (key.equals(getString(R.string.settings_pref_intruder_detection_key))) {
        // Enabling the switch requests permissions only if one is missing; disabling it requests
        // nothing. The true default applies only when the key is absent.
        if (sharedPreferences.getBoolean(key, true)) {
          if (!hasStoragePermissions()) {
            requestStoragePermissions();
          }
        }
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, key);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,
            "" + sharedPreferences.getBoolean(key, true));
      } else if (key.equals(getString(R.string.settings_pref_last_unlock_time_key))) {
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, key);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,
            "" + sharedPreferences.getBoolean(key, true));
      } else if (key.equals(
          getString(R.string.settings_pref_lock_suggestion_on_new_app_install_key))) {
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, key);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,
            "" + sharedPreferences.getBoolean(key, true));
      } else if (key.equals(getString(R.string.settings_pref_modifier_type_key))) {
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, key);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,
            "" + sharedPreferences.getString(key, ""));
      } else if (key.equals(getString(R.string.modifier_type_offset_value_key))) {
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, key);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,
            "" + sharedPreferences.getString(key, ""));
      } else if (key.equals(getString(R.string.settings_pref_fingerprint_option_key))) {
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, key);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,
            "" + sharedPreferences.getBoolean(key, true));
      } else if (key.equals(
          getString(R.string.settings_pref_foreground_notification_key))) {
        // Off shows an info dialog whose OK button starts LockService; on starts LockService at
        // once.
        if (!sharedPreferences.getBoolean(key, true)) {
          showForegroundNotificationInfo();
        } else {
          Intent iService = new Intent(getActivity(), LockService.class);
          getActivity().startService(iService);
        }
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, key);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,
            "" + sharedPreferences.getBoolean(key, true));
      }
      // Runs for every key, including unknown ones with an empty bundle.
      logEvent(bundle);
    }

    /**
     * Only the positive button starts the service; dismissing the dialog another way starts
     * nothing.
     */
    private void showForegroundNotificationInfo() {
      new MaterialDialog.Builder(getActivity())
          .title(R.string.string_info)
          .content(R.string.foreground_notification_info_dialog_msg)
          .positiveColorRes(R.color.colorPrimary)
          .positiveText(android.R.string.ok)
          .onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(
                MaterialDialog dialog, DialogAction which) {
              Intent iService = new Intent(getActivity(), LockService.class);
              getActivity().startService(iService);
            }
          })
          .show();
    }

    /**
     * Sends nothing for EU users or while analytics has not been created.
     */
    private void logEvent(Bundle bundle) {
      if (!isEuUser && firebaseAnalytics != null) {
        firebaseAnalytics.logEvent("Settings_Preference_Change_Event", bundle);
      }
    }

    private void reloadPreferences() {
      // Clearing the screen first means the re-inflated tree replaces the old one instead of being
      // merged into it, so every preference rereads its stored value.
      setPreferenceScreen((PreferenceScreen) null);
      addPreferencesFromResource(R.xml.settings_preferences);
    }
  }

}
