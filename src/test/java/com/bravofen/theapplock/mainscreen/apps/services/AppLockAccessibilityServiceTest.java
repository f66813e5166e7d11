/*
 * Saves one locked app record through ConsentModule's database and repository, creates
 * AppLockAccessibilityService and feeds it window-state-changed events. An event for a package not
 * marked locked starts LockService and opens no activity. An event for the locked package opens
 * LockActivity with that package in the Package_Name extra.
 */
package com.bravofen.theapplock.mainscreen.apps.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;
import com.bravofen.theapplock.lockactivity.LockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import app.consent.ConsentModule;

@RunWith(RobolectricTestRunner.class)
public class AppLockAccessibilityServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only the event type and package name are set; the event has no class name or source.
     */
    private static AccessibilityEvent windowOf(String packageName) {
        AccessibilityEvent event = new AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        return event;
    }

    @Test
    public void aLockedAppsWindowOpensTheLockScreen() {
        // The draw-over-other-apps permission is granted before the service is created, so the run
        // covers the case where it is held.
        ShadowSettings.setCanDrawOverlays(true);
        ConsentModule module = new ConsentModule(app);
        ApplicationDetails mail = new ApplicationDetails();
        mail.appPackageName = "com.example.mail";
        mail.isLocked = true;
        // The locked record is saved before the service is built, so it is already stored when the
        // first event arrives.
        module.createRepository(module.createDatabase(app)).save(mail);
        AppLockAccessibilityService service = Robolectric.buildService(AppLockAccessibilityService.class).create().get();

        service.onAccessibilityEvent(windowOf("com.example.maps"));
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Null means no activity started for the unlocked app, so the activity read below can only
        // come from the second event.
        assertNull(shadowOf(app).getNextStartedActivity());

        service.onAccessibilityEvent(windowOf("com.example.mail"));
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("com.example.mail", lock.getStringExtra("Package_Name"));
    }
}
