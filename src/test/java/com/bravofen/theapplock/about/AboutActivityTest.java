/*
 * Starts the about screen and clicks each of its buttons. The test checks the version text, the
 * mail intents for feedback and translation, the toast shown when no browser can open the policy,
 * and that back finishes the screen.
 */
package com.bravofen.theapplock.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bravofen.theapplock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.lock.feature.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheVersionSendsFeedbackOpensThePolicyAndLeavesOnBack() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Idling runs work the screen posted during setup before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2.0.3", ((TextView) activity.findViewById(R.id.about_activity_version_number_textview)).getText());

        activity.findViewById(R.id.about_activity_send_feedback_button).performClick();
        // The started intent wraps the mail intent in EXTRA_INTENT, as a chooser does, so the mail
        // is read from that extra.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("help@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Regarding " + app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body must equal a freshly built device info text, so that text must come out the
        // same on each call.
        assertEquals(new DeviceInfo(app).getDeviceInfoText(), mail.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.about_activity_translate_button).performClick();
        // The translate button starts the same kind of wrapped mail, and only its subject differs.
        Intent translate = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Regarding Translating " + app.getString(R.string.app_name), translate.getStringExtra(Intent.EXTRA_SUBJECT));

        // No browser is installed, so the policy link ends in a toast.
        activity.findViewById(R.id.about_activity_privacy_policy_button).performClick();
        assertEquals(app.getString(R.string.browser_not_found), ShadowToast.getTextOfLatestToast());

        // Back goes through the dispatcher, so any registered callback decides whether the screen
        // finishes.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
