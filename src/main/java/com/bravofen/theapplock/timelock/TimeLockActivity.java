/*
 * Screen that lists time-based locks and lets the user add one by picking a clock time, which is
 * stored as an "HH:mm" string through the injected LockPresenter. onCreate injects fields through
 * TimeLockComponent before building the list, because the adapter, analytics and ad decisions all
 * read injected values. The presenter calls back through onItemDeleted and onItemCollapsed once
 * onResume registers this activity as its listener, and each change refreshes the adapter and the
 * empty-state view. An InMobi interstitial is loaded only when two injected flags allow it, and is
 * shown, if ready, during back navigation.
 */
package com.bravofen.theapplock.timelock;

import app.consent.ConsentModule;
import app.consent.InMobiInitializer;
import app.layout.RelativeAppBarBinding;
import app.lock.feature.ConsentManager;
import app.timelock.list.ItemPositionListener;
import app.timelock.list.LockFactory;
import app.timelock.list.LockPresenter;
import app.timelock.list.TimeLockAdapter;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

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
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

public class TimeLockActivity extends BaseActivity implements TimePickerDialog.OnTimeSetListener, ItemPositionListener {

  /**
   * These five fields are set by the injector in onCreate and stay null or false until
   * injectDependencies runs.
   */
  LockPresenter timeLockManager;
  ConsentManager premiumStatus;
  FirebaseAnalytics firebaseAnalytics;
  boolean showInterstitial;
  ConsentStatus consentStatus;
  boolean interstitialEnabled;
  private RelativeAppBarBinding binding;
  private TimeLockAdapter adapter;
  private InMobiInterstitial interstitialAd;
  /**
   * True while a retry is registered with InMobiInitializer, so repeated load attempts before the
   * SDK is ready register only one callback.
   */
  private boolean adLoading = false;

  /**
   * Each override only forwards to the default listener behavior; the back handler relies on
   * interstitialAd.isReady() instead of these events.
   */
  private final InterstitialAdEventListener adListener = new InterstitialAdEventListener() {
    @Override
    public void onAdLoadSucceeded(InMobiInterstitial interstitial,
        AdMetaInfo adInfo) {
      super.onAdLoadSucceeded(interstitial, adInfo);
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial interstitial,
        InMobiAdRequestStatus status) {
      super.onAdLoadFailed(interstitial, status);
    }

    @Override
    public void onAdDismissed(InMobiInterstitial interstitial) {
      super.onAdDismissed(interstitial);
    }
  };

  /**
   * frameLayout is shown only when the presenter holds no items and hidden otherwise.
   */
  private void updateEmptyViewVisibility() {
    if (timeLockManager.getCount() > 0) {
      binding.frameLayout.setVisibility(View.GONE);
    } else {
      binding.frameLayout.setVisibility(View.VISIBLE);
    }
  }

  private void injectDependencies() {
    TimeLockComponent.builder()
        .appModule(new ConsentModule(this))
        .timeLockModule(new LockFactory())
        .build()
        .onActivityReady(this);
  }

  /**
   * Clears adLoading before retrying so that, if the SDK is still not ready, loadInterstitialAd
   * can register a new wait; the retry itself is posted to the UI thread.
   */
  private void retryLoadInterstitial() {
    adLoading = false;
    runOnUiThread(this::loadInterstitialAd);
  }

  private void loadInterstitialAd() {
    // Defer loading until the ad SDK reports that it is ready.
    if (!InMobiInitializer.initialized) {
      if (!adLoading) {
        adLoading = true;
        InMobiInitializer.whenReady(this::retryLoadInterstitial);
      }
      return;
    }
    // Replaces any earlier interstitial; the back handler reads this field.
    interstitialAd = new InMobiInterstitial(this, 1576283975977L, adListener);
    interstitialAd.load();
  }

  private void addTimeLock(String lockTime) {
    // Reload before looking up the index so it includes the newly added item; the adapter then
    // animates one insertion at that position.
    timeLockManager.reload();
    adapter.notifyItemInserted(timeLockManager.indexOfItem(lockTime));
    updateEmptyViewVisibility();
    trackEvent("TA_Time_Based_Lock_Added");
  }

  private void showTimePicker() {
    Calendar calendar = Calendar.getInstance();
    // The picker opens at the current hour and minute, and false selects a 12-hour clock display.
    TimePickerDialog.newInstance(this,
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        false)
        .show(getSupportFragmentManager(), getString(R.string.time_picker));
  }

  private void trackEvent(String event) {
    // firebaseAnalytics is set only in onCreate and only when isConsentRequired() is false.
    // The null check leaves events unlogged in every other case.
    if (!premiumStatus.isConsentRequired() && firebaseAnalytics != null) {
      firebaseAnalytics.logEvent(event, new Bundle());
    }
  }

  @Override
  public void onItemDeleted(int position) {
    adapter.notifyItemRemoved(position);
    updateEmptyViewVisibility();
  }

  @Override
  public void onItemCollapsed(int position) {
    adapter.notifyItemChanged(position);
    updateEmptyViewVisibility();
  }

  @Override
  public void onTimeSet(TimePickerDialog view, int hour, int minute, int second) {
    // Zero-pads both parts to two digits so equal times compare as equal strings; hour 7, minute 5
    // gives "07:05", and hour 14, minute 30 gives "14:30".
    String hourStr = hour < 10 ? "0" + hour : hour + "";
    String minuteStr = minute < 10 ? "0" + minute : minute + "";
    String time = hourStr + ":" + minuteStr;
    // A time already in the list is not added a second time; the user gets a toast instead.
    if (!timeLockManager.containsItem(time)) {
      timeLockManager.addItem(time);
      addTimeLock(time);
    } else {
      showDuplicateToast();
    }
  }

  public void showDuplicateToast() {
    Toast.makeText(this, getString(R.string.duplicate_entry), Toast.LENGTH_SHORT).show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = RelativeAppBarBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    injectDependencies();

    binding.toolbar.setTitle(getString(R.string.timed_lock));
    setSupportActionBar(binding.toolbar);
    applyInsetPadding(binding.appBarLayout, true, false);
    applyInsetPadding(binding.contentLayout, false, true);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    // Must come after injectDependencies, since the adapter is built from the injected
    // timeLockManager.
    adapter = new TimeLockAdapter(timeLockManager);
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

    if (!premiumStatus.isConsentRequired()) {
      firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    // Both injected flags must be true before any ad request is made.
    if (showInterstitial && interstitialEnabled) {
      loadInterstitialAd();
    }

    getOnBackPressedDispatcher().addCallback(
        this,
        new OnBackPressedCallback(true) {
          @Override
          public void handleOnBackPressed() {
            // Shows the interstitial only when one has finished loading; otherwise back proceeds
            // with no ad.
            if (interstitialAd != null && interstitialAd.isReady()) {
              interstitialAd.show();
            }
            // Disabling this callback before re-dispatching passes the event to the next handler,
            // normally the default finish, instead of re-entering here.
            setEnabled(false);
            getOnBackPressedDispatcher().onBackPressed();
          }
        }
    );
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_timed_lock, menu);
    return true;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.add_timed_lock:
        showTimePicker();
        trackEvent("TA_Add_TimeLock_Clicked");
        return true;
      case android.R.id.home:
        // Goes through the back dispatcher, so the home button also passes through the
        // interstitial callback.
        onBackPressed();
        trackEvent("TA_Home_Button_Clicked");
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    timeLockManager.reload();
    // Reloads first so the list and empty view match stored data after returning, then registers
    // for delete and collapse callbacks.
    timeLockManager.setListener(this);
    updateEmptyViewVisibility();
  }
}
