/*
 * Lists the saved profiles and opens ManageProfileActivity to add a new one. onCreate sets up the
 * toolbar, injects the presenter and consent values through ProfilesComponent, and gives the
 * presenter to a ProfilesAdapter. onResume reloads the presenter and redraws the whole list, so
 * changes made in the profile editor appear on return. Analytics events, the optional interstitial
 * and the back callback follow the same checks and pattern as the profile editor.
 */
package com.bravofen.theapplock.profiles;

import app.consent.ConsentModule;
import app.consent.InMobiInitializer;
import app.layout.RelativeListBinding;
import app.lock.feature.ConsentManager;

import profiles.ProfilesModule;
import profiles.ProfilesPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.ads.consent.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.base.BaseActivity;
import com.bravofen.theapplock.manageprofile.ManageProfileActivity;

/**
 * Displays the profiles list and enables the creation of new profiles by users
 */
public class ProfilesActivity extends BaseActivity {

    /**
     * Package-private so ProfilesMembersInjector can assign the injected fields; they are unset
     * until injectDependencies runs.
     */
    ProfilesPresenter presenter;

    ConsentManager settings;

    boolean premiumUser;

    ConsentStatus status;

    boolean adsEnabled;

    private RelativeListBinding binding;

    ProfilesAdapter adapter;
    FirebaseAnalytics firebaseAnalytics;

    private InMobiInterstitial interstitialAd;
    /**
     * Stops more than one whenReady callback from being registered while the SDK is starting.
     */
    private boolean adRequested = false;

    private void injectDependencies() {
        ProfilesComponent.builder()
                .appModule(new ConsentModule(this))
                .profilesModule(new ProfilesModule())
                .build()
                .attach(this);
    }

    //set adRequested to false and re-load the interstitial ad
    private void onAdRetry() {
        // Cleared so that a later call can register a new wait if the SDK is still not
        // initialized; runOnUiThread moves the reload onto the main thread.
        adRequested = false;
        runOnUiThread(this::loadInterstitialAd);
    }

    //check if InMobi is init, if not, check if the ad has been requested and request the ad when InMobi is ready
    private void loadInterstitialAd() {
        if(!InMobiInitializer.initialized) {
            if(!adRequested) {
                adRequested = true;
                InMobiInitializer.whenReady(this::onAdRetry);
            }
            return;
        }

        // Kept in a field so the back callback can check isReady; each call replaces any earlier
        // ad object.
        interstitialAd = new InMobiInterstitial(
                this,
                1576416912995L,
                interstitialListener
        );

        interstitialAd.load();
    }

    private final InterstitialAdEventListener interstitialListener = new InterstitialAdEventListener() {
        @Override
        public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
            super.onAdLoadFailed(ad, status);
        }

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial ad, AdMetaInfo info) {
            super.onAdLoadSucceeded(ad, info);
        }

        @Override
        public void onAdDismissed(InMobiInterstitial ad) {
            super.onAdDismissed(ad);
        }
    };

    private void logEvent(String message) {
        // Both checks must pass: firebaseAnalytics is created in onCreate only under the same
        // consent condition.
        if (!settings.isConsentRequired()) {
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(
                        message,
                        new Bundle()
                );
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = RelativeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setTitle(getString(R.string.title_profiles));

        setSupportActionBar(binding.toolbar);
        applyInsetPadding(binding.appBarLayout, true, false);
        applyInsetPadding(binding.getRoot(), false, true);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Must come before the adapter is built, because ProfilesAdapter keeps the presenter
        // assigned here; the toolbar setup above uses no injected fields.
        injectDependencies();

        adapter = new ProfilesAdapter(presenter);
        binding.recyclerView.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        binding.recyclerView.setHasFixedSize(true);

        if (!settings.isConsentRequired()) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }

        // When either flag is false, interstitialAd stays null and the back callback skips showing
        // anything.
        if (premiumUser && adsEnabled) {
          loadInterstitialAd();
        }

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (interstitialAd != null && interstitialAd.isReady()) {
                    interstitialAd.show();
                }

                // Disabling the callback first lets the second dispatch reach the default handling
                // and finish the activity instead of returning here.
                setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.profile_action_add:
                // No profile-name extra is attached, so ManageProfileActivity treats the launch as
                // a new profile.
                startActivity(new Intent(this, ManageProfileActivity.class));
                logEvent("PA_Add_Profile_Clicked");
                return true;

            case android.R.id.home:
                logEvent("PA_Home_Button_Clicked");
                // Runs the back callback above, so an ad may be shown before leaving.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is reloaded before the redraw because the adapter takes its count and rows
        // from it; notifyDataSetChanged rebinds every row.
        presenter.load();
        adapter.notifyDataSetChanged();
    }
}
