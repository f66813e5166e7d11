/*
 * Checks that Robolectric builds the manifest's application class and that, once the main looper
 * has run, both ad SDKs report they are initialized.
 */
package com.bravofen.theapplock.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.facebook.ads.AudienceNetworkAds;

import app.consent.InMobiInitializer;

@RunWith(RobolectricTestRunner.class)
public class TheAppLockApplicationTest {

    @Test
    public void startsAsTheManifestsApplicationAndSetsUpAds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TheAppLockApplication);
        // Idling first lets any initialization the application posted to the main looper run
        // before the flags are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(InMobiInitializer.initialized);
        assertTrue(AudienceNetworkAds.isInitialized(RuntimeEnvironment.getApplication()));
    }
}
