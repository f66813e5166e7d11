/*
 * Full-screen pager for vault photos: a horizontal RecyclerView with a PagerSnapHelper shows one
 * photo at a time, starting at the position passed in the intent. Two buttons delete or export the
 * photo on screen after a confirmation dialog. DaggerFullScreenVaultPhotoComponent injects the
 * dependencies in onCreate, before any of them is read. On each resume the activity registers as
 * the presenter's VaultPhotoListener and reacts to its callbacks by refreshing the adapter,
 * scrolling, and showing a progress or error dialog. When ads are both eligible and enabled, an
 * InMobi interstitial is loaded once the SDK is initialized and shown on back press if it is
 * ready. Analytics events are sent only when consent is not required.
 */
package com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.consent.ConsentModule;
import app.consent.InMobiInitializer;
import app.layout.CoordinatorGalleryBinding;
import app.lock.feature.ConsentManager;

import com.google.ads.consent.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.base.BaseActivity;

import vault.photos.VaultPhotoAdapter;
import vault.photos.VaultPhotoListener;
import vault.photos.VaultPhotoModule;
import vault.photos.VaultPhotoPresenter;

public class FullScreenVaultPhotoActivity extends BaseActivity
        implements VaultPhotoListener {

    /**
     * The injected fields below stay package-private because FullScreenVaultPhotoInjector, in the
     * same package, assigns them directly.
     */
    boolean isEligible;
    ConsentStatus consentStatus;
    VaultPhotoPresenter presenter;
    ConsentManager preferences;
    boolean isAdEnabled;

    private CoordinatorGalleryBinding binding;
    VaultPhotoAdapter adapter;
    LinearLayoutManager layoutManager;
    private MaterialDialog progressDialog;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * This stays null until an ad load actually starts, which is why the back handler checks it
     * for null.
     */
    private InMobiInterstitial interstitialAd;
    /**
     * This is set while a deferred load waits on InMobiInitializer, so repeated calls register
     * only one whenReady callback.
     */
    private boolean isAdLoading = false;

    /**
     * Each callback only calls the listener's default behaviour. Load results are not tracked
     * here, and readiness is checked later with isReady().
     */
    private final InterstitialAdEventListener interstitialListener = new InterstitialAdEventListener() {
        @Override
        public void onAdLoadFailed(@NonNull InMobiInterstitial ad, @NonNull InMobiAdRequestStatus status) {
            super.onAdLoadFailed(ad, status);
        }

        @Override
        public void onAdLoadSucceeded(@NonNull InMobiInterstitial ad, @NonNull AdMetaInfo adMetaInfo) {
            super.onAdLoadSucceeded(ad, adMetaInfo);
        }

        @Override
        public void onAdDismissed(@NonNull InMobiInterstitial ad) {
            super.onAdDismissed(ad);
        }
    };

    /**
     * This must run after super.onCreate and before anything reads presenter or preferences. The
     * component is built, used for injection and then discarded.
     */
    private void injectDependencies() {
        DaggerFullScreenVaultPhotoComponent.builder()
                .activityModule(new ConsentModule(this))
                .viewModule(new VaultPhotoModule())
                .build()
                .inject(this);
    }

    /**
     * This runs once the SDK reports ready. It clears the flag so loadInterstitialAd passes its
     * guard again, and posts the retry so the load runs on the main thread whichever thread
     * invokes the callback.
     */
    private void resetAdLoading() {
        isAdLoading = false;
        runOnUiThread(this::loadInterstitialAd);
    }

    private void onDeleteClick(View v) {
        showDeleteConfirmation();
    }

    private void onUnlockClick(View v) {
        showUnlockConfirmation();
    }

    @Override
    public void onRefresh() {
        // The whole list is refreshed, not single items.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isExportEnabled() {
        return true;
    }

    @Override
    public void showProgress() {
        // No dialog is shown once the activity is finishing.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onPositionMoved(int position) {
        binding.recyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void onDone() {
        progressDialog.dismiss();
    }

    @Override
    public void onMoveFailed(String message) {
        if (!isFinishing()) {
            new MaterialDialog.Builder(this)
                    .title(R.string.st_title_error)
                    .content(String.format(getString(R.string.st_copy_failed_message), message))
                    .positiveColorRes(R.drawable.a1)
                    .positiveText(android.R.string.ok)
                    .show();
        }
        // The event is logged outside the finishing check, so it is sent even when no dialog
        // appears.
        logEvent("FSP_Not_Enough_Memory_To_Unlock_Files");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Order in onCreate: the binding and content view come first, then injection. The adapter
        // needs the injected presenter, and the consent checks below need preferences.
        binding = CoordinatorGalleryBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();

        setContentView(rootView);

        injectDependencies();

        progressDialog =
                new MaterialDialog.Builder(this)
                        .content(R.string.st_message_loading)
                        .progress(true, 0)
                        .build();

        adapter = new VaultPhotoAdapter(presenter);

        binding.recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        // The position defaults to 0, the first photo, when the caller sends no extra.
        final int clickedPosition =
                getIntent().getIntExtra("Clicked_Vault_Photo_Position", 0);
        binding.recyclerView.scrollToPosition(clickedPosition);
        // Snapping settles on one item per swipe, which is why the first visible item position is
        // later taken as the current photo.
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(binding.recyclerView);

        applyInsetPadding(binding.linearLayout, false, true);

        binding.imageView.setOnClickListener(this::onDeleteClick);
        binding.imageViewThree.setOnClickListener(this::onUnlockClick);

        // When consent is required, analytics stays null, and logEvent checks for that.
        if (!preferences.isConsentRequired()) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }

        // Both flags must be true. Otherwise no ad is requested and interstitialAd stays null.
        if (isEligible && isAdEnabled) {
            loadInterstitialAd();
        }

        getOnBackPressedDispatcher().addCallback(
                this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // An ad that has not finished loading is skipped, and leaving the screen
                        // is not delayed.
                        if (interstitialAd != null && interstitialAd.isReady()) {
                            interstitialAd.show();
                        }
                        // Disabling this callback before re-dispatching lets the default back
                        // handling run, instead of calling this method again in a loop.
                        setEnabled(false);
                        getOnBackPressedDispatcher().onBackPressed();
                    }
                }
        );
    }

    /**
     * Trace: a first call before the SDK is ready sets isAdLoading and registers resetAdLoading,
     * and later calls return at once. When the SDK is ready, resetAdLoading clears the flag and
     * calls back here, and this pass creates and loads the ad.
     */
    private void loadInterstitialAd() {
        // Defer loading until the InMobi SDK has finished initializing
        if (!InMobiInitializer.initialized) {
            if (!isAdLoading) {
                isAdLoading = true;
                InMobiInitializer.whenReady(this::resetAdLoading);
            }
            return;
        }

        // Each pass that gets this far replaces any earlier interstitial with a new one bound to
        // this activity.
        interstitialAd = new InMobiInterstitial(this, 1576725217690L, interstitialListener);
        interstitialAd.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is disposed after the superclass teardown. A new presenter only comes from
        // a fresh injection in onCreate.
        presenter.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding the listener and reloading on every resume refreshes the list after the user
        // returns to this screen.
        presenter.setListener(this);
        presenter.loadPhotos();
    }

    @SuppressLint("CheckResult")
    public void showDeleteConfirmation() {
        if (!isFinishing()) {
            new MaterialDialog.Builder(this)
                    .title(R.string.st_delete)
                    .content(R.string.st_confirm_delete_file)
                    .positiveText(android.R.string.ok)
                    .negativeText(android.R.string.cancel)
                    .onPositive(
                            new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog,
                                                    @NonNull DialogAction which) {
                                    // On confirm, the photo at the first visible position is
                                    // deleted. With nothing visible, LinearLayoutManager reports
                                    // RecyclerView.NO_POSITION (-1), which is passed on unchanged.
                                    presenter.deletePhoto(layoutManager.findFirstVisibleItemPosition());
                                }
                            })
                    .show();
        }
        // The event is logged when the dialog is requested, whether or not the user confirms.
        logEvent("FSP_Activity_Delete_Button_Clicked");
    }

    @SuppressLint("CheckResult")
    public void showUnlockConfirmation() {
        if (!isFinishing()) {
            new MaterialDialog.Builder(this)
                    .title(R.string.st_delete)
                    .content(R.string.st_unlock)
                    .positiveText(android.R.string.ok)
                    .negativeText(android.R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog,
                                            @NonNull DialogAction which) {
                            // The same position rule applies here, and export is the action behind
                            // the unlock button.
                            presenter.exportPhoto(layoutManager.findFirstVisibleItemPosition());
                        }
                    })
                    .show();
        }
        logEvent("FSP_Activity_Unlock_Button_Clicked");
    }

    /**
     * An event is sent only when consent is not required and onCreate created the analytics
     * instance. The event carries an empty parameter Bundle.
     */
    private void logEvent(final String eventName) {
        if (!preferences.isConsentRequired()) {
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(eventName, new Bundle());
            }
        }
    }
}
