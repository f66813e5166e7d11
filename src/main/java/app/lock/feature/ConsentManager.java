package app.lock.feature;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.bravofen.theapplock.R;
import com.google.ads.consent.ConsentStatus;

import app.lock.LockSettingsRepository;

/**
 * The user's ad consent. isConsentRequired is true while the user counts as in the EU;
 * analytics and ads run freely only when it is false. The privacy label
 * is the stored consent status: "0" unknown, "1" non-personalized, "2" personalized.
 */
public class ConsentManager {
    private final Context context;
    private final LockSettingsRepository settings;
    private boolean debugMode;
    private boolean forceShow;

    public ConsentManager(Context context, LockSettingsRepository settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * In debug mode the user is treated as in the EU whatever the stored location says.
     */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * Asks for consent again even when the user has already chosen.
     */
    public void setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
    }

    public boolean isConsentRequired() {
        return debugMode || settings.isUserInEuropeanUnion();
    }

    public String getPrivacyLabel() {
        return settings.getGdprConsentStatus();
    }

    /**
     * Asks the user to choose when consent is required and not yet given (or forced).
     */
    public void requestConsentInfo() {
        boolean unknown = "0".equals(getPrivacyLabel());
        if (!isConsentRequired() || !(unknown || forceShow) || !(context instanceof Activity)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.consent_dialog_title)
                .setMessage(R.string.consent_dialog_message)
                .setCancelable(false)
                .setPositiveButton(R.string.consent_dialog_personalized,
                        (dialog, which) -> settings.saveConsentStatus(ConsentStatus.PERSONALIZED))
                .setNegativeButton(R.string.consent_dialog_non_personalized,
                        (dialog, which) -> settings.saveConsentStatus(ConsentStatus.NON_PERSONALIZED))
                .show();
    }
}
