/*
 * Seeds usage events and one intruder attempt, opens the usage log, and checks the rows: a day
 * header, the attempt, then the mail sessions merged into one row. It also checks that the attempt
 * opens its details and that tapping the header collapses the day. The second test destroys the
 * screen before the ad SDK reports ready, finishes the SDK's init afterwards, and expects the
 * banner layout to stay empty.
 */
package com.bravofen.theapplock.appusage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravofen.theapplock.R;
import com.bravofen.theapplock.data.local.localDB.model.IntruderDetails;
import com.bravofen.theapplock.intruder.fullscreenintruderphoto.FullScreenIntruderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.consent.ConsentModule;
import app.consent.InMobiInitializer;

@RunWith(RobolectricTestRunner.class)
public class AppUsageLogActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The position must already be bound, or no view holder is found.
     */
    private String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    @Test
    public void groupsTheLastDaysSessionsAndIntruderAttemptsUnderCollapsibleDays() throws Exception {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // A base one minute back keeps every event, the last at base plus 10 seconds, in the past.
        long base = System.currentTimeMillis() - 60_000;
        // If midnight falls inside the 11-second event span, the events would split over two days.
        // For example, with midnight at base plus 5 seconds, base moves to midnight minus 12
        // seconds and the last event lands at midnight minus 2 seconds.
        if (base < today.getTimeInMillis() && base + 11_000 > today.getTimeInMillis()) {
            base = today.getTimeInMillis() - 12_000; // all of the run's events on one day
        }
        ShadowUsageStatsManager usage =
                shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        // The mail sessions run 3 seconds then 2 seconds, giving 5 seconds over 2 sessions, which
        // is the "Used for 5s (2 times)" checked below.
        usage.addEvent("com.example.mail", base, UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent("com.example.mail", base + 3_000, UsageEvents.Event.ACTIVITY_PAUSED);
        usage.addEvent("com.example.mail", base + 4_000, UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent("com.example.mail", base + 6_000, UsageEvents.Event.ACTIVITY_PAUSED);
        // Under a second: no session.
        usage.addEvent("com.example.maps", base + 7_000, UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent("com.example.maps", base + 7_500, UsageEvents.Event.ACTIVITY_PAUSED);
        File photo = new File(app.getFilesDir(), "1.jpeg");
        photo.createNewFile();
        // At base plus 10 seconds, the photo's time is later than every usage event, which matches
        // the attempt being listed first.
        photo.setLastModified(base + 10_000);
        IntruderDetails attempt = new IntruderDetails();
        attempt.intruderPhotoPath = photo.getAbsolutePath();
        attempt.appPackageName = "com.example.mail";
        // The attempt is stored through a repository built from ConsentModule's preferences and
        // database before the screen starts.
        ConsentModule module = new ConsentModule(app);
        module.createSession(module.createPreferenceStore(module.providePreferences(app)),
                module.createRepository(module.createDatabase(app))).insertIntruderDetails(attempt);

        AppUsageLogActivity activity = Robolectric.buildActivity(AppUsageLogActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.app_usage_recycler_view);
        // The adapter appears only after loading finishes. This polls up to 100 times at 50 ms
        // each, about 5 seconds, idling between tries.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle lets the list bind its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // A day header, then the attempt (newest), then both mail sessions merged into one row.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(new SimpleDateFormat("EEEE, MMM dd", Locale.getDefault()).format(new Date(base)),
                text(list, 0, R.id.date_header_title));
        assertEquals("Intruder Attempt!", text(list, 1, R.id.item_usage_usage_text));
        assertEquals("com.example.mail", text(list, 2, R.id.item_usage_app_label));
        assertEquals("Used for 5s (2 times)", text(list, 2, R.id.item_usage_usage_text));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(FullScreenIntruderDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The attempt is the only intruder record, so its details open at position 0.
        assertEquals(0, opened.getIntExtra("Clicked Intruder Photo Position", -1));

        // Tapping the day header collapses its day, which leaves only the header.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aScreenLeftBeforeTheAdSdkIsReadyGetsNoBanner() {
        shadowOf(Looper.getMainLooper()).idle(); // the application's InMobi init
        // Clearing the flag after the application's own init makes the screen start as if the SDK
        // were not ready.
        InMobiInitializer.initialized = false;
        ActivityController<AppUsageLogActivity> screen =
                Robolectric.buildActivity(AppUsageLogActivity.class).setup();
        ViewGroup banner = screen.get().findViewById(R.id.app_usage_banner_layout);
        // The screen is fully destroyed before the SDK finishes.
        screen.pause().stop().destroy();

        InMobiInitializer.initInMobi(app);
        shadowOf(Looper.getMainLooper()).idle();

        // Finishing the init later must not add a banner to the destroyed screen's layout.
        assertEquals(0, banner.getChildCount());
    }
}
