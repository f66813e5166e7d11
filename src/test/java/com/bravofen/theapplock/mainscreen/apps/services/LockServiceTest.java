/*
 * Runs LockService with RxJava's computation scheduler replaced by a TestScheduler, so the
 * service's timed work only runs when a test moves virtual time. setUp stores a locked app and an
 * unlocked app through a LockSettingsRepository built from ConsentModule. moveToForeground fakes a
 * usage event, advances 750 ms and returns any activity that was started. The tests cover the
 * foreground start, the lock screen, the relock delay after an unlock, the screen-off rule, a due
 * time lock and the Xiaomi help notification. tearDown destroys the service and resets the Rx
 * hooks so later tests get the real schedulers again.
 */
package com.bravofen.theapplock.mainscreen.apps.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;
import com.bravofen.theapplock.lockactivity.LockActivity;
import com.bravofen.theapplock.xiaomi.XiaomiHelpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.consent.ConsentModule;
import app.lock.LockSettingsRepository;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    private static final String MAIL = "com.example.mail";
    private static final String MAPS = "com.example.maps";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every computation-scheduler task created while the handler is installed lands on this
     * virtual clock, and none of them runs until advanceTimeBy is called.
     */
    private final TestScheduler ticks = new TestScheduler();
    private LockSettingsRepository store;
    private ServiceController<LockService> controller;

    @Before
    public void setUp() {
        // Installed before the service starts, so the timers it creates use ticks; installing it
        // later would leave them on the real scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> ticks);
        ShadowSettings.setCanDrawOverlays(true);
        ConsentModule module = new ConsentModule(app);
        // The preference store and the database repository are joined into one session object, so
        // tests write settings and app records through one API.
        store = module.createSession(module.createPreferenceStore(module.providePreferences(app)),
                module.createRepository(module.createDatabase(app)));
        addApp(MAIL, true);
        addApp(MAPS, false);
    }

    @After
    public void tearDown() {
        // controller is still null when a test never started the service, and destroy is skipped
        // then.
        if (controller != null) controller.destroy();
        RxJavaPlugins.reset();
    }

    private void addApp(String packageName, boolean locked) {
        ApplicationDetails app = new ApplicationDetails();
        app.appName = packageName;
        app.appPackageName = packageName;
        app.isLocked = locked;
        // The package name also serves as the display name; the record is written through the
        // session store.
        store.updateApplicationDetails(app);
    }

    private LockService startService() {
        controller = Robolectric.buildService(LockService.class, new Intent(app, LockService.class));
        // create runs first, then startCommand with no flags and start id 1.
        return controller.create().startCommand(0, 1).get();
    }

    /** The usage events report the app in front; the next 750 ms tick handles it. */
    private Intent moveToForeground(String packageName) {
        // A null package adds no usage event, so the call only advances time and drains the
        // looper, letting time-based work run with nothing new in front.
        if (packageName != null) {
            // Dated 10 ms before now, so the event already lies in the past when the following
            // tick reads usage events.
            shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(packageName,
                    System.currentTimeMillis() - 10, UsageEvents.Event.MOVE_TO_FOREGROUND);
        }
        ticks.advanceTimeBy(750, TimeUnit.MILLISECONDS);
        // Runs whatever the tick posted to the main thread before the started-activity queue is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void runsInTheForegroundAndLocksALockedAppBroughtToTheFront() {
        LockService service = startService();
        assertEquals(1337, shadowOf(service).getLastForegroundNotificationId());

        // MAPS is stored unlocked, so bringing it to the front starts nothing; MAIL is locked, so
        // the next tick opens LockActivity.
        assertNull(moveToForeground(MAPS));
        Intent lock = moveToForeground(MAIL);
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(MAIL, lock.getStringExtra("Package_Name"));
        // The default is false, so this only passes if the service set the extra to true.
        assertTrue(lock.getBooleanExtra("Should_Finish_Activity", false));
    }

    @Test
    public void anUnlockedAppStaysOpenUntilTheRelockDelayPasses() {
        // A 30000 ms relock delay, stored as a string.
        store.savePreference("settings_pref_delay_lock_duration_key", "30000");
        startService();
        // What the lock screen records on unlock.
        store.setAppLastUsedTime(MAIL, System.currentTimeMillis());
        store.saveLastUnlockedPackage(MAIL);
        // With MAIL last used just now, it opens freely; moving to MAPS makes MAPS the last
        // unlocked package, yet MAIL still opens because its last use is within 30 s.
        assertNull(moveToForeground(MAIL));
        assertNull(moveToForeground(MAPS));
        assertEquals(MAPS, store.getLastUnlockedPackage());
        assertNull(moveToForeground(MAIL));

        // Backdating MAIL's last use by 31000 ms puts it 1000 ms past the delay, so after MAPS and
        // back to MAIL the tick opens the lock screen.
        store.setAppLastUsedTime(MAIL, System.currentTimeMillis() - 31000);
        assertNull(moveToForeground(MAPS));
        assertEquals(MAIL, moveToForeground(MAIL).getStringExtra("Package_Name"));
    }

    @Test
    public void decidesFromTheLockStateLastUnlockDelayAndScreenOff() {
        LockService service = startService();
        // With nothing unlocked yet, MAIL needs the lock screen and MAPS does not.
        assertTrue(service.lockManager.shouldShowLockScreen(MAIL));
        assertFalse(service.lockManager.shouldShowLockScreen(MAPS));
        store.saveLastUnlockedPackage(MAIL);
        // Naming MAIL as the last unlocked package lifts its lock.
        assertFalse(service.lockManager.shouldShowLockScreen(MAIL));

        store.saveLastUnlockedPackage(MAPS);
        store.savePreference("settings_pref_delay_lock_duration_key", "30000");
        store.setAppLastUsedTime(MAIL, System.currentTimeMillis() - 1000);
        // Another package is now the last unlocked one, but MAIL was used 1000 ms ago, inside the
        // 30000 ms delay, so it stays open.
        assertFalse(service.lockManager.shouldShowLockScreen(MAIL));
        // The screen went off after the unlock: locked again at once, unless that setting is off.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putLong("Last_Screen_Off_Time", System.currentTimeMillis()).commit();
        assertTrue(service.lockManager.shouldShowLockScreen(MAIL));
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("settings_pref_lock_after_screen_off_key", false).commit();
        // With the screen-off setting off, the delay rule decides again and keeps MAIL open.
        assertFalse(service.lockManager.shouldShowLockScreen(MAIL));
    }

    @Test
    public void aDueTimeLockSwitchesTheLockedAppsToItsProfile() {
        // Profile Night holds only MAPS, a preference keyed by the time 00:00 names that profile,
        // and 00:00 is the only enabled time lock.
        store.saveSet("Night", Collections.singleton(MAPS));
        store.savePreference("00:00", "Night");
        store.saveEnabledTimeLockSettings(Collections.singleton("00:00"));
        startService();
        // A tick with no app in front is enough for the service to apply the time lock: MAPS
        // becomes locked and MAIL unlocked, the reverse of setUp.
        moveToForeground(null);

        assertTrue(store.isAppLocked(MAPS));
        assertFalse(store.isAppLocked(MAIL));
        assertEquals("00:00", store.getCurrentTimeLockSettingsName());
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1310));
    }

    @Test
    public void onXiaomiItsNotificationsOpenTheHelpScreen() {
        // Set before the service starts, so the notifications it posts on start take the Xiaomi
        // path.
        ShadowBuild.setManufacturer("Xiaomi");
        startService();
        // The content PendingIntent is unwrapped with getSavedIntent to get the intent it would
        // launch.
        Intent help = shadowOf(shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(1980).contentIntent).getSavedIntent();
        assertEquals(XiaomiHelpActivity.class.getName(), help.getComponent().getClassName());
        // Building the help screen with that exact intent checks that it does not finish itself at
        // once.
        assertFalse(Robolectric.buildActivity(XiaomiHelpActivity.class, help).setup().get().isFinishing());
    }
}
