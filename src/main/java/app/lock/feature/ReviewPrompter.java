package app.lock.feature;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.bravofen.theapplock.R;

import preferences.PreferenceStore;

/**
 * Counts app starts and unlocks, and once both are high enough asks the user, one time, to
 * rate the app in the store.
 */
public class ReviewPrompter {
    /**
     * The prompt needs at least 5 recorded starts and 10 recorded unlocks.
     */
    private static final int STARTS_BEFORE_PROMPT = 5;
    private static final int UNLOCKS_BEFORE_PROMPT = 10;

    private final PreferenceStore preferences;

    public ReviewPrompter(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    public void initialize() {
        // Each call adds one start, so it should run once per app start, or the threshold is
        // reached early.
        preferences.putInt("Review_App_Start_Count", preferences.getInt("Review_App_Start_Count", 0) + 1);
    }

    public void incrementUnlockCount() {
        preferences.putInt("Review_Unlock_Count", preferences.getInt("Review_Unlock_Count", 0) + 1);
    }

    /**
     * Only delegates to showIfNeeded.
     */
    public void start(Activity activity) {
        showIfNeeded(activity);
    }

    public void showIfNeeded(Activity activity) {
        if (preferences.getBoolean("Review_Prompt_Shown", false)
                || preferences.getInt("Review_App_Start_Count", 0) < STARTS_BEFORE_PROMPT
                || preferences.getInt("Review_Unlock_Count", 0) < UNLOCKS_BEFORE_PROMPT) {
            return;
        }
        // The flag is written before the dialog shows, so choosing "later" or dismissing the
        // dialog still counts as shown. For example, 5 starts with 9 unlocks returns early, and
        // the tenth unlock allows the single prompt.
        preferences.putBoolean("Review_Prompt_Shown", true);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.review_prompt_title)
                .setMessage(R.string.review_prompt_message)
                .setPositiveButton(R.string.review_prompt_rate, (dialog, which) -> openStore(activity))
                .setNegativeButton(R.string.review_prompt_later, null)
                .show();
    }

    private void openStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // Tries the store app's market scheme first. If no activity handles it, the store's
            // web page for the same package opens in a browser.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
