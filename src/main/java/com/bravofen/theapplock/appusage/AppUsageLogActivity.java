/*
 * Shows the recent usage log in a list, with a banner header above it. onCreate injects the
 * presenter, ad state and consent settings, and requests consent info. It then attaches itself as
 * the presenter's view and loads the log; the presenter drives the screen through the UsageLogView
 * methods. Each onResume picks a banner: none for premium users, InMobi when it is enabled, its
 * SDK is ready and the last banner click is over 24 hours old, or else the in-house banner. An
 * SDK-ready retry re-runs that choice.
 */
package com.bravofen.theapplock.appusage;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import ads.InHouseBanner;
import ads.InHouseBannerHelper;
import app.consent.ConsentModule;
import app.consent.InMobiInitializer;
import app.layout.ProgressListBinding;
import app.lock.LockSettingsRepository;
import app.lock.feature.ConsentManager;
import app.usagelog.UsageLogAdapter;
import app.usagelog.UsageLogModule;
import app.usagelog.UsageLogPresenter;
import app.usagelog.UsageLogView;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.base.BaseActivity;

import java.util.List;
import java.util.Map;

public class AppUsageLogActivity extends BaseActivity implements UsageLogView {

    UsageLogPresenter presenter;

    /**
     * Supplies the premium flag, the InMobi switch and the last banner-click time that decide
     * which banner is shown.
     */
    LockSettingsRepository adState;

    ConsentManager settings;

    private ProgressListBinding binding;
    private InMobiBanner inMobiBanner;
    /**
     * True while a whenReady retry is registered, so repeated resumes before the SDK is ready
     * register only one retry.
     */
    private boolean adLoadPending = false;


    private void initDaggerComponents() {
        DaggerAppUsageComponent.builder()
                .appModule(new ConsentModule(getApplication()))
                .appUsageModule(new UsageLogModule())
                .build()
                .inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProgressListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must come before settings and presenter are used below, since both are null until
        // injection.
        initDaggerComponents();
        settings.setDebugMode(false);
        settings.requestConsentInfo();
        setSupportActionBar(binding.toolbar);
        applyInsetPadding(binding.toolbar, true, false);
        applyInsetPadding(binding.contentLayout, false, true);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(R.string.title_recent_usage);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        // The view is attached before loading, so the presenter's show and hide calls have a
        // target.
        presenter.attachView(this);
        presenter.loadUsageLog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (inMobiBanner != null) {
            inMobiBanner.destroy();
        }
    }

    @Override
    public void showUsageItems(List items) {
        // A new adapter is made for each result list. The footer that showEmpty reveals is hidden
        // once items arrive.
        binding.recyclerView.setAdapter(new UsageLogAdapter(items));
        binding.footerLayout.setVisibility(View.GONE);
    }


    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        binding.footerLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner choice is made again each time, for example after
        // returning from a clicked ad.
        loadInMobiBannerAds();
    }



    private boolean isAdThresholdExceeded() {
        long lastClicked = adState.getLastBannerAdsClickedTime();
        // 86,400,000 ms is 24 × 60 × 60 × 1000. Example: a click ten hours ago gives 36,000,000
        // ms, which is not over the limit, so the in-house banner is shown.
        return System.currentTimeMillis() - lastClicked > 86400000L; // 24 hours
    }

    private void loadInHouseBannerAds() {
        if (adState.isPremiumVersion()) {
            hideAds();
            return;
        }
        runOnUiThread(this::showInHouseBanner);
    }

    private void loadInMobiBannerAds() {

        // Checks run in this order: premium hides all ads, then a disabled InMobi switch or an SDK
        // that is not ready falls back to in-house. Only after that is the click threshold tested.
        if (
                adState.isPremiumVersion()) {
            hideAds();
            return;
        }


        // If InMobi banner ads are disabled, show the in-house banner instead
        if (!adState.isInmobiBannerAdsEnabled()) {
            loadInHouseBannerAds();
            return;
        }

        // SDK not initialized yet — show in-house immediately, retry when ready
        if (!InMobiInitializer.initialized) {
            loadInHouseBannerAds();
            // The in-house banner fills the header now, and the retry replaces it once the SDK
            // reports ready.
            if (!adLoadPending) {
                adLoadPending = true;
                InMobiInitializer.whenReady(this::retryInMobiBannerAds);
            }
            return;
        }

        runOnUiThread(() -> {
            boolean thresholdExceeded = isAdThresholdExceeded();
            Log.d("AppUsageLogActivityAd", "loadInMobiBannerAds: thresholdExceeded=" + thresholdExceeded);
            if (thresholdExceeded) {
                // The banner object is kept across resumes and reused; a new one is created only
                // when none exists.
                if (inMobiBanner == null) {
                    // InMobi banner placement id
                    inMobiBanner = new InMobiBanner(this, 0L);
                }

                int widthDp = 320;  // standard banner width
                int heightDp = 50;  // standard banner height

                float scale = getResources().getDisplayMetrics().density;
                // dp values are multiplied by screen density and truncated. Example: density 2.75
                // gives 880 × 137 px, since 137.5 truncates to 137.
                int widthPx = (int) (widthDp * scale);
                int heightPx = (int) (heightDp * scale);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(widthPx, heightPx);
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                inMobiBanner.setLayoutParams(lp);



                // The header is cleared first because a reused banner may already be its child,
                // and a view can have only one parent.
                binding.headerLayout.removeAllViews();
                binding.headerLayout.addView(inMobiBanner);
                binding.headerLayout.setVisibility(View.VISIBLE);

                inMobiBanner.setListener(new BannerAdEventListener() {

                    @Override
                    public void onAdClicked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
                        super.onAdClicked(inMobiBanner, map);
                        // Storing the click time makes isAdThresholdExceeded false for the next 24
                        // hours, so resumes in that window show the in-house banner.
                        adState.saveLastBannerAdsClickedTime(System.currentTimeMillis());
                    }


                    @Override
                    public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {
                        super.onAdLoadFailed(banner, status);
                        Log.e("AppUsageLogActivityAd", "InMobi onAdLoadFailed: " + status.getMessage());
                        // Fall back to the in-house banner
                        loadInHouseBannerAds();
                    }

                    @Override
                    public void onAdLoadSucceeded(InMobiBanner inMobiBanner, AdMetaInfo adMetaInfo) {
                        super.onAdLoadSucceeded(inMobiBanner, adMetaInfo);
                        // The field is checked again on the UI thread because removeInMobiBanner
                        // may have destroyed and cleared it before this callback runs.
                        runOnUiThread(() -> {
                            if (AppUsageLogActivity.this.inMobiBanner != null) {
                                AppUsageLogActivity.this.inMobiBanner.setVisibility(View.VISIBLE);
                            }
                        });

                    }

                });

                inMobiBanner.load();
            } else {
                loadInHouseBannerAds();
            }


        });

    }

    private void hideAds() {
        runOnUiThread(this::removeInMobiBanner);
    }

    /**
     * Hides and empties the header before destroying the banner. Clearing the field lets the next
     * eligible load create a new banner.
     */
    private void removeInMobiBanner() {

        binding.headerLayout.setVisibility(View.GONE);
        binding.headerLayout.removeAllViews();

        if (inMobiBanner != null) {
            inMobiBanner.destroy();
            inMobiBanner = null;
        }
    }

    private void showInHouseBanner() {

        InHouseBanner banner = InHouseBannerHelper.getBanner(this);
        if (banner != null) {

            binding.headerLayout.removeAllViews();
            View bannerView = InHouseBannerHelper.createBannerView(
                    this,
                    binding.headerLayout,
                    banner
            );
            binding.headerLayout.addView(bannerView);
            binding.headerLayout.setVisibility(View.VISIBLE);


        } else {
            // With no in-house banner available, the header is hidden, and whatever it held is
            // left inside it.
            binding.headerLayout.setVisibility(View.GONE);
        }

        // The header is cleared only when an in-house banner was found, so an InMobi banner added
        // earlier is hidden here rather than removed.
        if (inMobiBanner != null) {
            inMobiBanner.setVisibility(View.GONE);
        }

    }

    private void retryInMobiBannerAds() {
        // Cleared first, so that a later pass that finds the SDK not ready can register a new
        // retry.
        adLoadPending = false;
        // A screen left before the SDK got ready gets no banner.
        runOnUiThread(() -> {
            if (!isDestroyed()) {
                loadInMobiBannerAds();
            }
        });
    }

}
