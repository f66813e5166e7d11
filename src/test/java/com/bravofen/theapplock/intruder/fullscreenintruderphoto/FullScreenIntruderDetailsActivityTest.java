/*
 * Stores intruder records through a repository built from ConsentModule, then opens the
 * full-screen pager. The first test opens at a given position and checks the photo count, the
 * starting page and the relative time shown. The second test opens from the notification and
 * expects only the notified photos to be shown, after which the notified list is cleared while the
 * records stay.
 */
package com.bravofen.theapplock.intruder.fullscreenintruderphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravofen.theapplock.R;
import com.bravofen.theapplock.data.local.localDB.model.IntruderDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.consent.ConsentModule;
import app.lock.LockSettingsRepository;

@RunWith(RobolectricTestRunner.class)
public class FullScreenIntruderDetailsActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConsentModule module = new ConsentModule(context);
    /**
     * JUnit creates a new instance for each test, so these fields build a fresh module and
     * repository every time.
     */
    private final LockSettingsRepository repository = module.createSession(
            module.createPreferenceStore(module.providePreferences(context)),
            module.createRepository(module.createDatabase(context)));

    /**
     * The photo file is named after the given millis and never created. The returned id lets a
     * test mark this record as notified.
     */
    private Long storePhoto(long millis) {
        IntruderDetails details = new IntruderDetails();
        details.intruderPhotoPath = new File(context.getFilesDir(), millis + ".jpeg").getAbsolutePath();
        details.appPackageName = "com.example.mail";
        return repository.insertIntruderDetails(details);
    }

    private RecyclerView start(Intent intent) {
        FullScreenIntruderDetailsActivity activity =
                Robolectric.buildActivity(FullScreenIntruderDetailsActivity.class, intent).setup().get();
        // Idling lets the screen's posted loading finish before the pager is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.full_screen_intruder_photo_recycler_view);
    }

    @Test
    public void pagesThroughAllPhotosFromTheGivenPositionWithTheirTime() {
        // Two hours back keeps the relative string in hours, well inside the minute-to-week range
        // used below.
        long taken = System.currentTimeMillis() - 2 * DateUtils.HOUR_IN_MILLIS;
        storePhoto(taken - 1000);
        storePhoto(taken);

        RecyclerView pager = start(new Intent(context, FullScreenIntruderDetailsActivity.class)
                .putExtra("Clicked Intruder Photo Position", 1));

        assertEquals(2, pager.getAdapter().getItemCount());
        // The pager starts at the position passed in the extra.
        assertEquals(1, ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition());
        TextView time = pager.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.full_screen_intruded_time_details_view);
        // Position 1 holds the photo stored first, named taken minus 1000, and its time text
        // matches the millis in that name.
        assertEquals(DateUtils.getRelativeDateTimeString(context, taken - 1000, DateUtils.MINUTE_IN_MILLIS,
                DateUtils.WEEK_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL).toString(), time.getText().toString());
    }

    @Test
    public void fromTheNotificationShowsOnlyTheNotifiedPhotosAndClearsThem() {
        // The first record is never marked notified. Only the second record's id is added to the
        // notified list.
        storePhoto(1000L);
        repository.addNotifiedIntruderPhoto(storePhoto(2000L));

        RecyclerView pager = start(new Intent(context, FullScreenIntruderDetailsActivity.class)
                .putExtra("Is_From_Intruder_Notification", true));

        assertEquals(1, pager.getAdapter().getItemCount());
        // Opening from the notification empties the notified list but keeps both stored records.
        assertTrue(repository.getNotifiedIntruderPhotos().isEmpty());
        assertFalse(repository.getAllIntruderDetails().isEmpty());
    }
}
