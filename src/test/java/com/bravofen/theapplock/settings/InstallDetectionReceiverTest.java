/*
 * Robolectric test of new-app detection. It installs a fake package and hands an
 * ACTION_PACKAGE_ADDED intent straight to InstallDetectionReceiver. It then checks that the
 * package is recorded in the lock store but left unlocked, and that it becomes locked once the
 * positive button of the latest MaterialDialog is clicked. The store is read through a session
 * built from ConsentModule's preferences and database.
 */
package com.bravofen.theapplock.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.consent.ConsentModule;
import app.lock.LockSettingsRepository;

@RunWith(RobolectricTestRunner.class)
public class InstallDetectionReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void recordsANewAppAndLocksItAfterYes() {
        ConsentModule module = new ConsentModule(app);
        // The suggestion setting is switched on and committed synchronously, so it is in place
        // before the receiver runs.
        module.providePreferences(app).edit().putBoolean("settings_pref_new_app_install_lock_suggestions_key", true).commit();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.newapp";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "New App";
        // Registers the package and its label "New App" with the shadow PackageManager, so lookups
        // of com.example.newapp succeed.
        shadowOf(app.getPackageManager()).installPackage(info);

        // Robolectric registers manifest receivers without their data filter: find the receiver as
        // Android does (action and package scheme) and deliver the broadcast to it.
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.newapp"))
                .putExtra(Intent.EXTRA_UID, 10123);
        // get(0) throws IndexOutOfBoundsException when no receiver matches, which also fails the
        // test.
        ActivityInfo receiver = app.getPackageManager().queryBroadcastReceivers(added, 0).get(0).activityInfo;
        assertEquals(InstallDetectionReceiver.class.getName(), receiver.name);
        new InstallDetectionReceiver().onReceive(app, added);
        // Runs the work the receiver posted to the main looper, such as showing the dialog, before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();

        LockSettingsRepository store = module.createSession(module.createPreferenceStore(module.providePreferences(app)),
                module.createRepository(module.createDatabase(app)));
        assertTrue(store.isAppInDatabase("com.example.newapp"));
        // The package is recorded but not locked; locking waits for the answer in the dialog.
        assertFalse(store.isAppLocked("com.example.newapp"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The click's follow-up work is posted, so the looper is idled again before the lock is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.isAppLocked("com.example.newapp"));
    }
}
