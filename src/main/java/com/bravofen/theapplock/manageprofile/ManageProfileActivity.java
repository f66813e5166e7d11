/*
 * Edits one lock profile. onCreate reads the profile name from the launching intent, injects the
 * presenter and consent values through ManageProfileComponent, and gives the presenter to a
 * LockListAdapter that lists the apps. onResume reloads the apps and registers the activity as the
 * presenter's LockEventListener. Saving writes the locks straight away, or first asks for a name
 * in a dialog when the profile has none; deleting removes the profile by its name. Save, delete
 * and home all call onBackPressed, which runs the registered back callback, and that callback may
 * show a preloaded interstitial before leaving.
 */
package com.bravofen.theapplock.manageprofile;

import app.consent.ConsentModule;
import app.consent.InMobiInitializer;
import app.layout.RelativeToolbarBinding;
import app.lock.feature.ConsentManager;
import app.lock.list.LockEventListener;
import app.lock.list.LockListAdapter;
import app.lock.list.LockListPresenter;
import app.lock.list.LockModule;

import com.afollestad.materialdialogs.MaterialDialog;

import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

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

/**
 * Shows the apps of a profile so the user can choose which ones it locks,
 * and lets the user save, name or delete the profile.
 */

public class ManageProfileActivity extends BaseActivity
        implements LockEventListener {

    /**
     * Package-private rather than private so ManageProfileMembersInjector, in the same package,
     * can assign these five fields; they stay null or false until injectDependencies runs in
     * onCreate.
     */
    LockListPresenter profileManager;
    ConsentManager settings;
    boolean premiumUser;
    ConsentStatus consentStatus;
    boolean adsEnabled;

    private RelativeToolbarBinding binding;

    /**
     * Read from string resources in onCreate; isReservedName compares the profile name against
     * both.
     */
    private String defaultProfileName;
    private String alternateProfileName;

    /**
     * Null or empty means a new, unnamed profile; it is set once in onCreate from the intent
     * extra.
     */
    String profileName;
    LockListAdapter adapter;
    FirebaseAnalytics firebaseAnalytics;

    private InMobiInterstitial interstitialAd;
    /**
     * Stops more than one whenReady callback from being registered while the SDK is still
     * starting.
     */
    private boolean adRequested = false;

    private void injectDependencies() {
        ManageProfileComponent.builder()
                .appModule(new ConsentModule(this))
                .manageProfileModule(new LockModule())
                .build()
                .attachActivity(this);
    }

    //check if the profileName is the default profile name or the alternate profile name
    private boolean isReservedName() {
        // Assumes profileName is not null; onCreateOptionsMenu checks for null before calling
        // this.
        return profileName.equals(defaultProfileName) || profileName.equals(alternateProfileName);
    }

    //set the adRequested flag to false and load the interstitial ad
    private void onAdRetry() {
        // Cleared first so that the next loadInterstitialAd call can register a new wait if the
        // SDK is still not initialized.
        adRequested = false;
        // runOnUiThread runs the retry on the main thread, whatever thread the readiness callback
        // arrives on.
        runOnUiThread(this::loadInterstitialAd);
    }

    private void onSaveButtonClick(View v) {
        saveProfile();
    }

    //load an interstitial ad using the InMobi SDK if the InMobi SDK is initialized,
    //otherwise, load the ad once the SDK is ready.
    private void loadInterstitialAd() {
        // Example: two calls made before the SDK is ready register only one whenReady callback,
        // because the second call finds adRequested true and returns. When the SDK is ready,
        // onAdRetry clears the flag and calls this method again.
        if(!InMobiInitializer.initialized) {
            if(!adRequested) {
                adRequested = true;
                InMobiInitializer.whenReady(this::onAdRetry);
            }
            return;
        }

        // Kept in a field so the back callback can check isReady and show it later; each call
        // replaces any earlier ad object.
        interstitialAd = new InMobiInterstitial(
                this,
                1576693184907L,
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

    private void showDeletedMessage() {
        Toast.makeText(
                this,
                String.format(getString(R.string.message_delete_profile), profileName),
                Toast.LENGTH_SHORT
        ).show();
    }

    private void showNewProfileDialog() {
        // Skips the dialog once the activity is finishing, because a dialog cannot be shown on a
        // window that is going away.
        if (!isFinishing()) {
            new MaterialDialog.Builder(this)
                    .title(R.string.action_new_profile)
                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                    .input(
                            getString(R.string.hint_profile_name),
                            null,
                            new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(
                                        MaterialDialog dialog,
                                        CharSequence input
                                ) {
                                    // This local shadows the field, so the profileName field and
                                    // the toolbar title keep their old values; only the presenter
                                    // receives the entered name.
                                    String profileName = input.toString();
                                    // When canLock returns false, the callback saves nothing. When
                                    // it returns true, the key is set before saveLocks so the
                                    // locks are stored under the new name.
                                    if (profileManager.canLock(profileName)) {
                                        profileManager.setProfileKey(profileName);
                                        profileManager.saveLocks();
                                        onBackPressed();
                                    }
                                }
                            })
                    .show();
        }
    }

    //log an event using FirebaseAnalytics unless the settings disallow it
    private void logEvent(String event) {
        // Events are sent only when consent is not required and the analytics instance exists;
        // onCreate creates that instance under the same consent check.
        if (!settings.isConsentRequired()) {
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(
                        event,
                        new Bundle()
                );
            }
        }
    }

    @Override
    public void onDuplicateName() {
        // A LockEventListener callback; the activity registers itself as the presenter's listener
        // in onResume.
        Toast.makeText(
                this,
                getString(R.string.message_duplicate_profile),
                Toast.LENGTH_SHORT
        ).show();
    }

    //save the current profile's locks and return to the previous screen
    public void saveProfile() {

        // Example: opened from the add action, the name is null and the dialog asks for one.
        // Opened with the name "Work", the locks are saved under it and the screen closes. The
        // event is logged in both cases, even if the dialog is later dismissed.
        if (profileName == null || profileName.equals("")) {
            showNewProfileDialog();
        } else {
            profileManager.saveLocks();
            onBackPressed();
        }

        logEvent("MP_Save Button_Clicked");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = RelativeToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        defaultProfileName = getString(R.string.default_profile_name);
        alternateProfileName = getString(R.string.default_profile_name_alternate);

        // Must run before loadProfile, the adapter and the settings checks below, because all of
        // them use injected fields.
        injectDependencies();
        // The extra is absent when ProfilesActivity opens this screen from its add action, so
        // profileName is then null.
        profileName = getIntent().getStringExtra("Clicked_Profile_Name");
        profileManager.loadProfile(profileName);

        if (profileName != null && !profileName.equals("")) {
            binding.toolbar.setTitle(profileName);
        } else {
            binding.toolbar.setTitle(R.string.action_new_profile);
        }

        setSupportActionBar(binding.toolbar);
        applyInsetPadding(binding.appBarLayout, true, false);
        applyInsetPadding(binding.contentLayout, false, true);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The adapter reads its rows from the same presenter that onResume reloads.
        adapter = new LockListAdapter(profileManager);
        binding.recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);

        binding.button.setOnClickListener(this::onSaveButtonClick);

        if (!settings.isConsentRequired()) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }

        // The interstitial is requested only when both injected flags are true; otherwise
        // interstitialAd stays null and the back callback goes straight to leaving.
        if (premiumUser && adsEnabled) {
            loadInterstitialAd();
        }

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // isReady is false while the ad is still loading, so a slow load simply means no
                // ad is shown.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    interstitialAd.show();
                }

                // Disabling this callback before dispatching again lets the dispatcher fall
                // through to the default back handling, which finishes the activity; without it
                // the call would return here.
                setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.manage_profile_menu, menu);

        //If it is a blank profile or a reserved profile name, hide the profile delete button for it.
        if (profileName == null || profileName.equals("") || isReservedName()) {
            // Example: a profile named "Work" keeps the delete item. A blank name, or a name equal
            // to either reserved string resource, hides the item so that profile cannot be deleted
            // from here.
            menu.findItem(R.id.menu_profile_delete).setVisible(false);

        }

        return true;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                logEvent("MP_Home_Button_Clicked");
                // Goes through the back callback registered in onCreate, so an ad may be shown
                // before leaving.
                onBackPressed();
                return true;

            //Deleting the profile
            case R.id.menu_profile_delete:
                // The profile is removed by name; showDeletedMessage reads profileName afterwards,
                // and that field is unchanged.
                profileManager.removeLocked(profileName);
                showDeletedMessage();
                logEvent("MP_Delete_Button_Clicked");
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current when the user comes back from another
        // screen. The listener is set here, not in onCreate.
        profileManager.loadApps();
        profileManager.setListener(this);
    }

    @Override
    public void onEmptyName() {
        // Another LockEventListener callback, shown as a short toast.
        Toast.makeText(
                this,
                getString(R.string.message_empty_profile),
                Toast.LENGTH_SHORT
        ).show();
    }
}
