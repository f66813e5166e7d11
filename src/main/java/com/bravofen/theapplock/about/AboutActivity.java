/*
 * Shows the About screen: a toolbar titled About, a version label and three buttons that open a
 * feedback email, a translation email or the privacy policy page. Consent, ad and email helpers
 * are injected through AboutComponents early in onCreate. Analytics events are logged only while
 * the consent manager says consent is not required. An InMobi interstitial is loaded only when
 * both injected flags are true, and it is shown on back if it is ready.
 */
package com.bravofen.theapplock.about;

import app.lock.feature.ConsentManager;
import app.lock.feature.DeviceInfo;
import app.layout.ToolbarDialogBinding;
import app.consent.ConsentModule;
import app.consent.InMobiInitializer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;

import com.google.ads.consent.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    boolean hasConsent;

    ConsentStatus consentStatus;

    boolean adsAllowed;

    FirebaseAnalytics firebaseAnalytics;

    ConsentManager preferences;

    private ToolbarDialogBinding binding;

    DeviceInfo emailHelper;

    /**
     * Guards the readiness registration, so repeated loads before SDK initialization register only
     * one callback; resetAndReloadAd clears it.
     */
    private boolean interstitialRequested = false;

    private InMobiInterstitial interstitialAd;

    /**
     * Each callback only calls the default, so load results are not tracked here; the back handler
     * checks isReady instead.
     */
    private InterstitialAdEventListener interstitialListener = new InterstitialAdEventListener() {
        @Override
        public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
            super.onAdLoadFailed(inMobiInterstitial, inMobiAdRequestStatus);
        }

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
            super.onAdLoadSucceeded(inMobiInterstitial, adMetaInfo);
        }

        @Override
        public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
            super.onAdDismissed(inMobiInterstitial);
        }
    };

    private void injectDependencies() {
        AboutComponent component = AboutComponents.newBuilder()
                .setAboutModule(new ConsentModule(this.getApplication()))
                .build();
        component.inject(this);
    }

    /**
     * Clearing the flag first lets loadInterstitialAd register again if the SDK still reports
     * uninitialized. runOnUiThread runs the load on the main thread whatever thread calls this.
     */
    private void resetAndReloadAd() {
        interstitialRequested = false;
        runOnUiThread(this::loadInterstitialAd);
    }

    private void onFeedbackClicked(View view) {
        sendFeedbackEmail();
    }

    private void onTranslateClicked(View view) {
        sendTranslationEmail();
    }

    private void onPrivacyPolicyClicked(View view) {
        openPrivacyPolicy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ToolbarDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must precede the reads of preferences, hasConsent and adsAllowed below, which stay unset
        // until inject runs.
        injectDependencies();

        // ✅ Setup toolbar
        setSupportActionBar(binding.toolbar);
        applyInsetPadding(binding.toolbar, true, false);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.About));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // ✅ App version
        binding.titleText.setText("2.0.3");

        // ✅ Button click listeners
        binding.secondButton.setOnClickListener(this::onFeedbackClicked);
        binding.thirdButton.setOnClickListener(this::onTranslateClicked);
        binding.firstButton.setOnClickListener(this::onPrivacyPolicyClicked);

        // firebaseAnalytics is created only here, so if consent is required at this point it stays
        // null and logEvent skips every event.
        if (!preferences.isConsentRequired()) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }

        if (hasConsent && adsAllowed) {
            loadInterstitialAd();
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (interstitialAd != null && interstitialAd.isReady()) {
                    interstitialAd.show();
                }
                // Disabling before re-dispatching is needed; otherwise the dispatcher would call
                // this handler again instead of the default back action.
                setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    // Defers loading until the InMobi SDK is initialized, registering a single retry.
    private void loadInterstitialAd() {
        // Example: a first call before initialization sets the flag and registers a callback, and
        // a second early call just returns. Once the SDK is ready, resetAndReloadAd clears the
        // flag and this call creates and loads the ad.
        if (!InMobiInitializer.initialized) {
            if (!interstitialRequested) {
                interstitialRequested = true;
                InMobiInitializer.whenReady(this::resetAndReloadAd);
            }
            return;
        }

        interstitialAd = new InMobiInterstitial(this, 1574937623186L, interstitialListener);
        interstitialAd.load();
    }

    private void logEvent(String eventName) {
        // Consent is re-read for each event, and firebaseAnalytics is null when consent was
        // required during onCreate.
        if (!preferences.isConsentRequired()) {
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(eventName, new Bundle());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // onBackPressed goes through the back dispatcher, so the callback from onCreate runs
            // and may show the interstitial before the event is logged.
            onBackPressed();
            logEvent("IPGA_Home_button_pressed");
        }
        return super.onOptionsItemSelected(item);
    }

    public void sendFeedbackEmail() {
        final String recipient = "help@mail.example";
        final String subject = "Regarding " + getResources().getString(R.string.app_name);
        final String body = emailHelper.getDeviceInfoText();
        emailHelper.sendEmail(recipient, subject, body);
        logEvent("AA_Feedback_Button_Clicked");
    }

    public void openPrivacyPolicy() {
        final String policyUrl = "http://www.vendor.example/privacy_policy.html";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(policyUrl));

        // When no app can view the URL, a toast replaces the launch; the event is logged in both
        // cases.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, getString(R.string.browser_not_found), Toast.LENGTH_SHORT).show();
        }

        logEvent("AA_Privacy_Policy_Button_Clicked");
    }

    /**
     * Same as sendFeedbackEmail except for the subject prefix and the logged event name.
     */
    public void sendTranslationEmail() {
        final String recipient = "help@mail.example";
        final String subject = "Regarding Translating " + getResources().getString(R.string.app_name);
        final String body = emailHelper.getDeviceInfoText();
        emailHelper.sendEmail(recipient, subject, body);
        logEvent("AA_Translate_Button_Clicked");
    }

}
