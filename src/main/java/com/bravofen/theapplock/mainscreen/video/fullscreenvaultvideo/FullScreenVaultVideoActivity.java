/*
 * Full-screen swipe viewer for vault videos: a horizontal RecyclerView with a PagerSnapHelper
 * opens at the position given in the intent. Two buttons act on the item on screen after a
 * confirmation dialog. Dependencies, including the VideoPlaylistController used as presenter, are
 * injected in onCreate before they are read. On each resume the activity adds itself as a
 * PlaybackControlListener. The controller's callbacks then drive the progress dialog, scrolling,
 * list refresh, the error dialog, and the visibility of the inset-padded layout. An InMobi
 * interstitial is loaded only when ads are eligible and enabled, waits for SDK initialization if
 * needed, and is shown on back press when ready. Analytics events are sent only when consent is
 * not required.
 */
package com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo;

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
import app.layout.RelativeGalleryBinding;
import app.lock.feature.ConsentManager;
import app.player.PlaybackControlListener;
import app.player.VideoListAdapter;
import app.player.VideoModule;
import app.player.VideoPlaylistController;

import com.google.ads.consent.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.base.BaseActivity;

public class FullScreenVaultVideoActivity extends BaseActivity
        implements PlaybackControlListener {

    /**
     * These fields are package-private so FullScreenVaultVideoInjector can assign them directly.
     */
    boolean isEligible;
    ConsentStatus consentStatus;
    VideoPlaylistController presenter;
    ConsentManager preferences;
    boolean isAdEnabled;

    private RelativeGalleryBinding binding;
    VideoListAdapter adapter;
    LinearLayoutManager layoutManager;
    private MaterialDialog progressDialog;
    private FirebaseAnalytics firebaseAnalytics;


    /**
     * This is null until a load actually starts, and the back handler checks for that.
     */
    private InMobiInterstitial interstitialAd;
    /**
     * This is true while waiting for SDK readiness, so repeated calls register a single whenReady
     * callback.
     */
    private boolean isAdLoading = false;

    /**
     * The callbacks only pass through to the default listener behaviour. Readiness is read later
     * through isReady().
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
     * This must run after super.onCreate and before the adapter is built, since both the adapter
     * and the consent checks read injected fields.
     */
    private void injectDependencies() {
        DaggerFullScreenVaultVideoComponent.builder()
                .activityModule(new ConsentModule(this))
                .viewModule(new VideoModule())
                .build()
                .inject(this);
    }

    /**
     * This is called when the SDK is ready. It clears the guard and retries the load on the UI
     * thread, whatever thread fires the callback.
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
    public boolean isPlaying() {
        // The controller is always told that playback is on.
        return true;
    }

    @Override
    public void onPlay() {
        // When playback starts, the loading dialog opened by showProgress is closed.
        progressDialog.dismiss();
    }

    @Override
    public void showProgress() {
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onSeek(int i) {
        binding.recyclerView.smoothScrollToPosition(i);
    }

    @Override
    public void onBuffering() {
        // The null check covers a callback that arrives before onCreate has created the adapter.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String s) {
        if (!isFinishing()) {
            new MaterialDialog.Builder(this)
                    .title(R.string.st_title_error)
                    .content(String.format(getString(R.string.st_copy_failed_message), s))
                    .positiveColorRes(R.drawable.a1)
                    .positiveText(android.R.string.ok)
                    .show();
        }
        // The event is sent whether or not the dialog was shown.
        logEvent("FSVA_Not_Enough_Memory_to_Unlock_Files");
    }

    @Override
    public void onReady() {
        // onReady hides the inset-padded layout, and onCompletion shows it again.
        binding.linearLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCompletion() {
        binding.linearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = RelativeGalleryBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();

        setContentView(rootView);

        injectDependencies();

        progressDialog =
                new MaterialDialog.Builder(this)
                        .content(R.string.st_message_loading)
                        .progress(true, 0)
                        .build();

        // The adapter needs presenter, so it must come after injectDependencies.
        adapter = new VideoListAdapter(presenter);

        binding.recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        // The position defaults to 0, the first video, if the intent carries no position.
        final int clickedPosition = getIntent().getIntExtra("Clicked_Vault_Video_Position", 0);
        binding.recyclerView.scrollToPosition(clickedPosition);
        // Snapping settles one item per swipe, so the first visible position is later used as the
        // current video.
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(binding.recyclerView);

        applyInsetPadding(binding.linearLayout, false, true);

        binding.imageView.setOnClickListener(this::onDeleteClick);
        binding.imageViewThree.setOnClickListener(this::onUnlockClick);

        // When consent is required, analytics stays null and logEvent sends nothing.
        if (!preferences.isConsentRequired()) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }

        // Both flags must be true, or no ad is requested and interstitialAd stays null.
        if (isEligible && isAdEnabled) {
            loadInterstitialAd();
        }

        getOnBackPressedDispatcher().addCallback(
                this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (interstitialAd != null && interstitialAd.isReady()) {
                            interstitialAd.show();
                        }
                        // Disabling this callback before re-dispatching makes the dispatcher fall
                        // through to the default back handling, instead of re-entering this
                        // callback.
                        setEnabled(false);
                        getOnBackPressedDispatcher().onBackPressed();
                    }
                }
        );
    }

    /**
     * Trace: before SDK init, the first call sets isAdLoading and registers resetAdLoading, and
     * later calls return early. After init, resetAdLoading clears the flag and calls this again,
     * and this pass builds and loads the ad.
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

        interstitialAd = new InMobiInterstitial(this, 1575022992146L, interstitialListener);
        interstitialAd.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy. It refreshes the adapter if one exists, then calls
        // prepare() and releasePlayer() on the controller in that order.
        if (adapter != null) adapter.notifyDataSetChanged();
        presenter.prepare();
        presenter.releasePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is added on every resume, and releaseResources() is called right after it
        // each time.
        presenter.addListener(this);
        presenter.releaseResources();
    }

    @SuppressLint("CheckResult")
    public void showDeleteConfirmation() {
        new MaterialDialog.Builder(this)
                .title(R.string.st_delete)
                .content(R.string.st_confirm_delete)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive(
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog,
                                                @NonNull DialogAction which) {
                                // On confirm, the first visible position is passed to
                                // presenter.seekTo. With nothing visible, this is
                                // RecyclerView.NO_POSITION (-1).
                                presenter.seekTo(layoutManager.findFirstVisibleItemPosition());
                            }
                        })
                .show();
        // The event is logged when the dialog opens, whether or not the user confirms.
        logEvent("FSVA_Delete_Button_Clicked");
    }

    @SuppressLint("CheckResult")
    public void showUnlockConfirmation() {
        new MaterialDialog.Builder(this)
                .title(R.string.st_delete)
                .content(R.string.st_video_unlock)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                        // The same position rule applies, and the confirmed position goes to
                        // selectItem.
                        presenter.selectItem(layoutManager.findFirstVisibleItemPosition());
                    }
                })
                .show();
        logEvent("FSVA_Unlock_Button_Clicked");
    }

    /**
     * An event is sent only when consent is not required and onCreate created the analytics
     * instance. It carries an empty parameter Bundle.
     */
    private void logEvent(final String eventName) {
        if (!preferences.isConsentRequired()) {
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(eventName, new Bundle());
            }
        }
    }
}
