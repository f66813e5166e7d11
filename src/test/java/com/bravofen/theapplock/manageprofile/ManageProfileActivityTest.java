/*
 * Tests ManageProfileActivity against a LockSettingsRepository from ProfilesActivityTest.repo,
 * using that class's addApps and row helpers to seed apps and tap rows. The first test picks one
 * app and tries a blank name and a duplicate name, each refused with a toast. It then saves under
 * a new name and, after recreate, checks the stored profile list and app set. The second checks
 * that the delete item is hidden for the default profile and that deleting one's own profile
 * removes its name and its app set.
 */
package com.bravofen.theapplock.manageprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bravofen.theapplock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import app.lock.LockSettingsRepository;

import static com.bravofen.theapplock.profiles.ProfilesActivityTest.addApps;
import static com.bravofen.theapplock.profiles.ProfilesActivityTest.repo;
import static com.bravofen.theapplock.profiles.ProfilesActivityTest.row;

@RunWith(RobolectricTestRunner.class)
public class ManageProfileActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens the naming dialog with the save button, types the name and confirms; idling runs the
     * save before the caller reads the toast or the store.
     */
    private void name(ManageProfileActivity activity, String name) {
        activity.findViewById(R.id.save_profile_button).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(name);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewProfileIsSavedWithThePickedAppsUnderAFreshName() {
        LockSettingsRepository repo = repo(app);
        addApps(repo, "com.test.bank", "com.test.chat");
        repo.saveProfileList(new HashSet<>(Collections.singletonList("Work")));

        ActivityController<ManageProfileActivity> controller = Robolectric.buildActivity(ManageProfileActivity.class).setup();
        ManageProfileActivity activity = controller.get();
        // Row 1 is com.test.chat, the app the saved profile is expected to hold; tapping its
        // layout picks it.
        row(activity.findViewById(R.id.manage_profile_app_list_recycler_view), 1)
                .findViewById(R.id.app_layout).performClick();
        // A name of only spaces is refused as empty.
        name(activity, "  ");
        assertEquals(app.getString(R.string.message_empty_profile), ShadowToast.getTextOfLatestToast());
        name(activity, "Work");
        // Work is already in the saved list, so reusing it is refused as a duplicate.
        assertEquals(app.getString(R.string.message_duplicate_profile), ShadowToast.getTextOfLatestToast());
        name(activity, "Travel");

        // After recreating, a fresh repository reads the values from storage rather than from the
        // activity's memory.
        controller.recreate();
        assertEquals(new HashSet<>(Arrays.asList("Work", "Travel")), repo(app).getProfileList());
        assertEquals(Collections.singleton("com.test.chat"), repo(app).getSetByKey("Travel"));
    }

    @Test
    public void anOwnProfileCanBeDeletedButNotADefaultOne() {
        LockSettingsRepository repo = repo(app);
        // The profile named by this resource string is the default one whose delete item must stay
        // hidden.
        String social = app.getString(R.string.default_profile_name);
        repo.saveProfileList(new HashSet<>(Arrays.asList("Work", social)));
        repo.saveSet("Work", new HashSet<>(Collections.singletonList("com.test.chat")));

        // onCreateOptionsMenu is called on a RoboMenu so the item's visibility can be read
        // directly.
        Menu menu = new RoboMenu(app);
        Robolectric.buildActivity(ManageProfileActivity.class,
                new Intent(app, ManageProfileActivity.class).putExtra("Clicked_Profile_Name", social))
                .setup().get().onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.menu_profile_delete).isVisible());

        ManageProfileActivity work = Robolectric.buildActivity(ManageProfileActivity.class,
                new Intent(app, ManageProfileActivity.class).putExtra("Clicked_Profile_Name", "Work")).setup().get();
        // Deleting Work leaves only the default profile in the list, and Work's app set then reads
        // back empty.
        shadowOf(work).clickMenuItem(R.id.menu_profile_delete);
        assertEquals(Collections.singleton(social), repo(app).getProfileList());
        assertEquals(Collections.emptySet(), repo(app).getSetByKey("Work"));
    }
}
