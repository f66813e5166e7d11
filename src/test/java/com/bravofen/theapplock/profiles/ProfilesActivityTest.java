/*
 * Checks ProfilesActivity's list of profile cards and holds the static helpers repo, addApps and
 * row, which ManageProfileActivityTest also uses. repo builds a LockSettingsRepository from
 * ConsentModule factories, addApps stores app records, and row forces a layout so the list's child
 * views exist. The first test activates a profile, checks that exactly its apps end up locked, and
 * checks that the edit button opens ManageProfileActivity. The second checks which icons and texts
 * a card shows for a set of seven packages and for a profile with no set.
 */
package com.bravofen.theapplock.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;
import com.bravofen.theapplock.manageprofile.ManageProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;

import app.consent.ConsentModule;
import app.lock.LockSettingsRepository;

@RunWith(RobolectricTestRunner.class)
public class ProfilesActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new repository, so calls share state only through storage.
     */
    public static LockSettingsRepository repo(Application app) {
        ConsentModule module = new ConsentModule(app);
        return module.createSession(module.createPreferenceStore(module.providePreferences(app)),
                module.createRepository(module.createDatabase(app)));
    }

    public static void addApps(LockSettingsRepository repo, String... packages) {
        for (String pkg : packages) {
            ApplicationDetails details = new ApplicationDetails();
            details.appPackageName = pkg;
            // The display name is the text after the last dot, e.g. com.test.mail gives mail;
            // without a dot, lastIndexOf returns -1 and the whole string is kept.
            details.appName = pkg.substring(pkg.lastIndexOf('.') + 1);
            // Only packages ending in mail start locked, so the activation test can show that a
            // lock outside the profile is removed.
            details.isLocked = pkg.endsWith("mail");
            repo.updateApplicationDetails(details);
        }
    }

    public static View row(RecyclerView list, int position) {
        // Measures the list at 1000 by 4000 pixels and lays it out; getChildAt then takes an index
        // among attached rows, which equals the adapter position only while the list is unscrolled
        // and tall enough for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(position);
    }

    @Test
    public void activatingAProfileLocksExactlyItsAppsAndEditOpensTheManageScreen() {
        LockSettingsRepository repo = repo(app);
        addApps(repo, "com.test.mail", "com.test.chat", "com.test.maps");
        repo.saveProfileList(new HashSet<>(Arrays.asList("work", "Home")));
        repo.saveSet("work", new HashSet<>(Arrays.asList("com.test.chat", "com.test.maps")));
        // Usage access is granted to this app's uid before the activity starts.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        ActivityController<ProfilesActivity> controller = Robolectric.buildActivity(ProfilesActivity.class).setup();
        // Row 1 holds work and row 0 holds Home, as the edit step below confirms.
        View work = row(controller.get().findViewById(R.id.profiles_list_recycler_view), 1);
        assertEquals("work", ((TextView) work.findViewById(R.id.profile_name_text_view)).getText().toString());
        work.findViewById(R.id.profile_activate_button).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        // A new repository reads the lock flags back from storage: chat and maps are now locked,
        // and mail, locked by addApps, is unlocked.
        LockSettingsRepository store = repo(app);
        assertTrue(store.isAppLocked("com.test.chat"));
        assertTrue(store.isAppLocked("com.test.maps"));
        assertFalse(store.isAppLocked("com.test.mail"));

        row(controller.get().findViewById(R.id.profiles_list_recycler_view), 0)
                .findViewById(R.id.profile_edit_button).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ManageProfileActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Home", started.getStringExtra("Clicked_Profile_Name"));
    }

    @Test
    public void aCardShowsFiveInstalledAppIconsAndTheMoreIconOrTheNoAppsText() {
        // Seven packages in all: com.test.gone has no icon registered with the package manager,
        // while com.test.app1 to com.test.app6 do.
        HashSet<String> apps = new HashSet<>(Arrays.asList("com.test.gone"));
        for (int i = 1; i <= 6; i++) {
            shadowOf(app.getPackageManager()).setApplicationIcon("com.test.app" + i, new ColorDrawable());
            apps.add("com.test.app" + i);
        }
        LockSettingsRepository repo = repo(app);
        repo.saveProfileList(new HashSet<>(Arrays.asList("A", "B")));
        repo.saveSet("A", apps);

        RecyclerView list = Robolectric.buildActivity(ProfilesActivity.class).setup().get()
                .findViewById(R.id.profiles_list_recycler_view);
        View full = row(list, 0);
        // Only the first and fifth icon slots and the more icon are sampled; with six installed
        // apps in the set, all three are shown.
        for (int id : new int[]{R.id.locked_img_one, R.id.locked_img_five, R.id.more_locked_apps_icon}) {
            assertEquals(View.VISIBLE, full.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, full.findViewById(R.id.all_apps_unlocked_text_view).getVisibility());
        // Profile B has no saved set, so its card hides the icons and shows the no-apps text
        // instead.
        View empty = row(list, 1);
        assertEquals(View.GONE, empty.findViewById(R.id.locked_img_one).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.all_apps_unlocked_text_view).getVisibility());
    }
}
