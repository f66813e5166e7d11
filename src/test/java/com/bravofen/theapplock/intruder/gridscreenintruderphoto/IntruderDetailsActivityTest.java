/*
 * Drives the intruder photo grid under Robolectric against a repository built from the
 * application's own preferences and database, so the test sees the rows the activity deletes.
 * storePhoto seeds each photo as an empty file plus a matching row. The single test then checks
 * newest-first order, tap-to-open, long-press selection, and deletion of both row and file. It
 * also checks select-all, and how Back and Delete behave once the selection is empty.
 */
package com.bravofen.theapplock.intruder.gridscreenintruderphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.data.local.localDB.model.IntruderDetails;
import com.bravofen.theapplock.intruder.fullscreenintruderphoto.FullScreenIntruderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import app.consent.ConsentModule;
import app.lock.LockSettingsRepository;

@RunWith(RobolectricTestRunner.class)
public class IntruderDetailsActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConsentModule module = new ConsentModule(context);
    /**
     * Assembled from the module's factory steps: preferences feed a preference store, the database
     * feeds a repository, and the session built from both is what the test reads and writes.
     */
    private final LockSettingsRepository repository = module.createSession(
            module.createPreferenceStore(module.providePreferences(context)),
            module.createRepository(module.createDatabase(context)));

    /**
     * The millis only go into the file name, which keeps the three files distinct. The row points
     * at the file's absolute path, and the returned File lets the test check later whether
     * deletion removed it.
     */
    private File storePhoto(long millis) throws Exception {
        File photo = new File(context.getFilesDir(), millis + ".jpeg");
        photo.createNewFile();
        IntruderDetails details = new IntruderDetails();
        details.intruderPhotoPath = photo.getAbsolutePath();
        details.appPackageName = context.getPackageName();
        repository.insertIntruderDetails(details);
        return photo;
    }

    private View cell(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition gives a holder only for a bound position, so the grid
        // must already be laid out, which setup() and the looper idle provide.
        return grid.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.intruder_photo_thumbnail_view);
    }

    /**
     * A cell counts as selected exactly when its selection overlay is VISIBLE; INVISIBLE and GONE
     * both read as unselected.
     */
    private boolean isSelected(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.intrusion_photo_selection_view).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsPhotosNewestFirstOpensOneAndDeletesTheSelected() throws Exception {
        // Stored in the order 1000, 2000, 3000; the checks below expect the 3000 file at position
        // 0.
        File oldest = storePhoto(1000L);
        storePhoto(2000L);
        File newest = storePhoto(3000L);

        IntruderDetailsActivity activity =
                Robolectric.buildActivity(IntruderDetailsActivity.class).setup().get();
        // Runs whatever setup posted to the main looper before the grid's item count is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.intruder_photo_recycler_view);
        assertEquals(3, grid.getAdapter().getItemCount());

        // A tap opens the pager at that photo.
        cell(grid, 1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenIntruderDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The extra carries the tapped adapter position, 1 here; the -1 default makes a missing
        // extra fail the check instead of matching.
        assertEquals(1, opened.getIntExtra("Clicked Intruder Photo Position", -1));

        // Long-press selects the newest photo; Delete removes its row and its file.
        cell(grid, 0).performLongClick();
        assertTrue(isSelected(grid, 0));
        shadowOf(activity).clickMenuItem(R.id.intruder_photo_delete_option);
        // The idle lets work posted during the delete finish before the repository and adapter are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<IntruderDetails> left = repository.getAllIntruderDetails();
        assertEquals(2, left.size());
        // Position 0 held the 3000 file, so only that file is gone while the 1000 file remains.
        assertFalse(newest.exists());
        assertTrue(oldest.exists());
        assertEquals(2, grid.getAdapter().getItemCount());

        // Select all marks every cell; Back clears the selection before it leaves the screen.
        shadowOf(activity).clickMenuItem(R.id.intruder_photo_select_all_option);
        assertTrue(isSelected(grid, 0) && isSelected(grid, 1));
        // The first Back only clears the selection, so the activity must not be finishing yet.
        activity.onBackPressed();
        assertFalse(isSelected(grid, 0) || isSelected(grid, 1));
        assertFalse(activity.isFinishing());
        // Delete with nothing selected explains itself in a dialog.
        shadowOf(activity).clickMenuItem(R.id.intruder_photo_delete_option);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // The dialog path deletes nothing, so two rows remain.
        assertEquals(2, repository.getAllIntruderDetails().size());
        activity.onBackPressed();
        // With nothing selected, this Back leaves the screen.
        assertTrue(activity.isFinishing());
    }
}
