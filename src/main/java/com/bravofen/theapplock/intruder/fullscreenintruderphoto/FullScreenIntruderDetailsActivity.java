/*
 * Full-screen viewer that pages horizontally through intruder photos, one per screen. After
 * injection, the presenter drives an IntruderPhotoAdapter on a horizontal RecyclerView with a
 * PagerSnapHelper. Viewing starts at the position passed in the intent. On each resume the
 * presenter is told whether the launch came from the intruder notification, and all items are
 * rebound.
 */
package com.bravofen.theapplock.intruder.fullscreenintruderphoto;

import intruderphotos.IntruderComponent;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.lock.feature.ConsentManager;
import app.consent.ConsentModule;
import app.layout.CoordinatorListBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bravofen.theapplock.base.BaseActivity;

public class FullScreenIntruderDetailsActivity extends BaseActivity {

  IntruderDetailsPresenter presenter;
  ConsentManager userPreferences;
  IntruderPhotoAdapter adapter;
  FirebaseAnalytics firebaseAnalytics;
  private CoordinatorListBinding binding;

  private void injectDependencies() {
    IntruderComponent component =
      FullScreenIntruderComponent.builder()
        .appModule(
          new ConsentModule(getApplicationContext()))
        .intruderModule(
          new FullScreenIntruderModule(this))
        .build();
    component.inject(this);
  }

  private boolean isFromIntruderNotification() {
    Intent intent = getIntent();
    return intent.getBooleanExtra("Is_From_Intruder_Notification", false);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = CoordinatorListBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Must come before adapter creation and the consent check below, because both read injected
    // fields.
    injectDependencies();
    setSupportActionBar(binding.toolbar);
    // The toolbar takes the status bar inset at its top and the root takes the navigation bar
    // inset at its bottom, so neither edge is padded twice.
    applyInsetPadding(binding.toolbar, true, false);
    applyInsetPadding(binding.getRoot(), false, true);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle("");
    }
    adapter = new IntruderPhotoAdapter(presenter);
    binding.recyclerView.setAdapter(adapter);
    LinearLayoutManager layoutManager =
      new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setHasFixedSize(true);
    Intent mIntent = getIntent();
    // Defaults to the first photo when the extra is missing.
    int clickPosition = mIntent.getIntExtra("Clicked Intruder Photo Position", 0);
    binding.recyclerView.scrollToPosition(clickPosition);
    // Snaps scrolling so that one item settles in view at a time, giving page-by-page swiping.
    PagerSnapHelper snapHelper = new PagerSnapHelper();
    snapHelper.attachToRecyclerView(binding.recyclerView);
    if (!userPreferences.isConsentRequired()) {
      firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The toolbar's up arrow behaves like the back button. The event still reaches the
      // superclass afterwards.
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.setFromNotification(isFromIntruderNotification());
    // Rebinds every item after the presenter's notification flag is set.
    adapter.notifyDataSetChanged();
  }
}
