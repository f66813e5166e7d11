/*
 * Drives AppLockReceiver.onReceive directly with bare system broadcast intents and checks the
 * results through the shadow application, the notification manager and the default shared
 * preferences. A new receiver is built for every broadcast, so any state that lasts from one
 * broadcast to the next has to live in preferences. Started services are read from a queue, so
 * each assertServiceStarted takes one recorded start and must follow the broadcast it checks.
 */
package com.bravofen.theapplock.mainscreen.apps.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.bravofen.theapplock.mainscreen.apps.services.LockService;
import com.bravofen.theapplock.xiaomi.XiaomiHelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppLockReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The receiver's behaviour is steered and observed through keys in these default preferences
     * of the test application.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private void receive(String action) {
        new AppLockReceiver().onReceive(app, new Intent(action));
    }

    private void assertServiceStarted() {
        // getNextStartedService removes the oldest recorded start; it returns null when nothing
        // was started, and the next line then fails with a NullPointerException.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LockService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void bootPackageReplacementAndUnlockStartTheService() {
        receive(Intent.ACTION_BOOT_COMPLETED);
        assertServiceStarted();
        receive(Intent.ACTION_MY_PACKAGE_REPLACED);
        assertServiceStarted();
        receive(Intent.ACTION_USER_PRESENT);
        assertServiceStarted();
    }

    @Test
    public void withWiFiLocksBootAsksToStartFromANotification() {
        // A non-empty set under this key makes boot post a notification instead of starting the
        // service.
        prefs.edit().putStringSet("List_Of_WiFi_Lock_Settings", Collections.singleton("Home")).commit();
        receive(Intent.ACTION_BOOT_COMPLETED);
        assertNull(shadowOf(app).getNextStartedService());
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1310));
    }

    @Test
    public void screenOffRecordsTheTimeForgetsTheUnlockAndClosesOpenScreens() {
        // A screen of the app is opened first so the test can see screen-off finish it.
        Activity open = Robolectric.buildActivity(XiaomiHelpActivity.class).setup().get();
        prefs.edit().putString("Last_Unlocked_Package_Name", "com.example.mail").commit();
        // Taken before the broadcast, so the time stored during onReceive must be at or after it.
        long before = System.currentTimeMillis();

        receive(Intent.ACTION_SCREEN_OFF);
        // Idling the main looper runs work the receiver posted, such as finishing activities,
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(prefs.getLong("Last_Screen_Off_Time", 0) >= before);
        // The last unlocked package is overwritten with a marker value rather than removed, so no
        // real package name matches it any more.
        assertEquals("Last_Unlocked_Package_Screen_Off", prefs.getString("Last_Unlocked_Package_Name", ""));
        assertTrue(open.isFinishing());
    }
}
