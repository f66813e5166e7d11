/*
 * Robolectric test of TimeLockActivity. It uses repo and row from ProfilesActivityTest. It seeds
 * two profiles and adds 07:05 through the time picker's listener. It then switches that row on,
 * picks the profile Home, collapses the row and deletes the last row. After recreating the
 * activity it checks the list and the stored times, enabled set and profile values.
 */
package com.bravofen.theapplock.timelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravofen.theapplock.R;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.angmarch.views.NiceSpinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import app.lock.LockSettingsRepository;

import static com.bravofen.theapplock.profiles.ProfilesActivityTest.repo;
import static com.bravofen.theapplock.profiles.ProfilesActivityTest.row;

@RunWith(RobolectricTestRunner.class)
public class TimeLockActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anAddedTimeIsSavedSwitchedOnWithItsProfileAndADeletedOneIsGone() {
        repo(app).saveProfileList(new HashSet<>(Arrays.asList("Work", "Home")));
        ActivityController<TimeLockActivity> controller = Robolectric.buildActivity(TimeLockActivity.class).setup();
        TimeLockActivity activity = controller.get();
        // The Add menu item is expected to show the TimePickerDialog under the time_picker tag
        // once the looper is idled.
        shadowOf(activity).clickMenuItem(R.id.add_timed_lock);
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(app.getString(R.string.time_picker));
        // Calls the picker's listener directly with 7:05:00, as confirming the dialog would; the
        // time is expected to appear as "07:05".
        picker.getOnTimeSetListener().onTimeSet(picker, 7, 5, 0);

        RecyclerView list = activity.findViewById(R.id.time_lock_activity_recycler_view);
        View added = row(list, 1); // 06:00, 07:05, 20:00
        added.findViewById(R.id.time_lock_title_layout_time_lock_switch).performClick();
        NiceSpinner spinner = added.findViewById(R.id.time_lock_content_layout_profile_selection_edit_text_view);
        // The spinner index is looked up in the repository's profile list, so the test relies on
        // the spinner listing profiles in that same iteration order.
        spinner.setSelectedIndex(new ArrayList<>(repo(app).getProfileList()).indexOf("Home"));
        // Collapsing is expected to store the chosen profile, as the profile value is checked
        // after the recreate.
        added.findViewById(R.id.time_lock_content_layout_collapse_button).performClick();
        // With the new row inserted, row 2 is 20:00; that entry is deleted.
        row(list, 2).findViewById(R.id.time_lock_content_layout_delete_button).performClick();

        // Recreating rebuilds the list from storage, so the count of 2 proves that the add and the
        // delete were persisted.
        controller.recreate();
        assertEquals(2, ((RecyclerView) controller.get().findViewById(R.id.time_lock_activity_recycler_view))
                .getAdapter().getItemCount());
        LockSettingsRepository store = repo(app);
        assertEquals(new HashSet<>(Arrays.asList("06:00", "07:05")), store.getTimeLockSettings());
        assertTrue(store.getEnabledTimeLockSettings().contains("07:05"));
        assertFalse(store.getEnabledTimeLockSettings().contains("06:00"));
        assertEquals("Home", store.getPreferenceValue("07:05"));
        // A deleted time has no profile left and reads as "" rather than null.
        assertEquals("", store.getPreferenceValue("20:00"));
    }
}
