/*
 * Drives MainActivity's apps tab under Robolectric. The tests install three launcher apps through
 * the shadow package manager and save one of them as locked, then check list ordering, last-use
 * text, lock toggling, search filtering and the permission cards. Background RxJava work runs on
 * the calling thread, and the main looper is idled after launch and after resume, so views have
 * settled before the assertions run.
 */
package app.lock.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.appusage.AppUsageLogActivity;
import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;
import com.bravofen.theapplock.mainscreen.MainActivity;
import com.bravofen.theapplock.mainscreen.apps.services.LockService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.util.ArrayList;
import java.util.List;

import app.consent.ConsentModule;
import app.lock.LockSettingsRepository;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The apps tab (tab 0 of MainActivity) on launcher apps the test installs. */
@RunWith(RobolectricTestRunner.class)
public class PermissionFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LockSettingsRepository repo;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Routing the io scheduler to trampoline makes work scheduled on io run immediately on the
        // calling thread; tearDown puts the default handler back.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ConsentModule module = new ConsentModule(app);
        repo = module.createSession(module.createPreferenceStore(module.providePreferences(app)),
                module.createRepository(module.createDatabase(app)));
        install("com.test.maps", "Maps");
        install("com.test.bank", "bank");
        install("com.test.chat", "Chat");
        // Only Chat is saved, as locked, before any activity starts; bank and Maps get no row
        // here.
        ApplicationDetails chat = new ApplicationDetails();
        chat.appPackageName = "com.test.chat";
        chat.appName = "Chat";
        chat.isLocked = true;
        repo.updateApplicationDetails(chat);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private void install(String packageName, String label) {
        // Each install adds a ResolveInfo that answers the MAIN plus LAUNCHER query, and the
        // list's three rows match these three entries.
        resolve(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), packageName, label);
    }

    private void resolve(Intent intent, String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        // The activity name is the package plus .Main, for example com.test.bank.Main, and
        // nonLocalizedLabel is the name the row shows.
        info.activityInfo.name = packageName + ".Main";
        info.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private void grantAll() {
        // Grants the four things the permission cards check: usage stats access, drawing over
        // other apps, exemption from battery optimization and an enabled accessibility service.
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/com.bravofen.theapplock.mainscreen.apps.services.AppLockAccessibilityService");
    }

    private void setUsageAccess(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), mode);
    }

    private MainActivity start() {
        // setup runs the activity through create, start, postCreate and resume; idling the main
        // looper then runs any posted work so the list is filled.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private List<View> rows(MainActivity activity) {
        // Measuring and laying out the list at 1000 by 3000 pixels makes the RecyclerView bind its
        // rows as child views, and getChildCount counts those attached rows, not adapter items.
        RecyclerView list = activity.findViewById(R.id.frag_apps_recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsLauncherAppsLockedFirstThenByNameWithTheirLastUse() {
        grantAll();
        long now = System.currentTimeMillis();
        // Only Maps gets usage stats, with a last use 3,600,000 ms (one hour) before now, so it
        // alone shows a last-used time.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                UsageStatsBuilder.newBuilder().setPackageName("com.test.maps").setFirstTimeStamp(now - 7200_000L)
                        .setLastTimeStamp(now - 3600_000L).setLastTimeUsed(now - 3600_000L).build());
        List<View> rows = rows(start());
        assertEquals(3, rows.size());
        // Locked Chat comes first. bank then sorts before Maps even though uppercase M precedes
        // lowercase b in character order, so names are compared without regard to case.
        assertEquals("Chat", text(rows.get(0), R.id.app_name));
        assertEquals("bank", text(rows.get(1), R.id.app_name));
        assertEquals("Maps", text(rows.get(2), R.id.app_name));
        assertEquals(app.getString(R.string.app_not_used), text(rows.get(1), R.id.app_last_unlock_time_text_view));
        assertTrue(text(rows.get(2), R.id.app_last_unlock_time_text_view).startsWith("Last used "));
    }

    @Test
    public void aTapFlipsTheLockInTheDatabaseStartsTheServiceAndShowsTheAutostartHint() {
        grantAll();
        MainActivity activity = start();
        // Clears the services started during launch, so the next started service is the one the
        // tap causes.
        shadowOf(app).clearStartedServices();
        // Row 1 is bank, which starts unlocked, so this tap locks it.
        rows(activity).get(1).findViewById(R.id.app_layout).performClick();
        assertTrue(repo.isAppLocked("com.test.bank"));
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        View hint = activity.findViewById(R.id.xiaomi_and_huawei_hint_layout);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(app.getString(R.string.lp_autostart_hint_others), text(hint, R.id.autostart_hint_textview));
        // Closing the hint records auto start as enabled in the repository.
        hint.findViewById(R.id.autostart_close_button).performClick();
        assertTrue(repo.isAutoStartEnabled());

        // Row 0 is still Chat, which setup saved as locked, so this tap unlocks it.
        rows(activity).get(0).findViewById(R.id.app_layout).performClick();
        assertFalse(repo.isAppLocked("com.test.chat"));
    }

    @Test
    public void searchNarrowsTheListByNameAndWidensItBack() throws InterruptedException {
        MainActivity activity = start();
        Toolbar toolbar = activity.findViewById(R.id.main_screen_toolbar);
        // The action view is expanded first so the SearchView is open before a query is set.
        toolbar.getMenu().findItem(R.id.action_search).expandActionView();
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // BA matches only bank, ignoring case; adding z leaves no match, and going back to BA
        // brings bank back.
        assertEquals("bank", text(search(activity, search, "BA", 1).get(0), R.id.app_name));
        search(activity, search, "BAz", 0);
        assertEquals("bank", text(search(activity, search, "BA", 1).get(0), R.id.app_name));
        search(activity, search, "", 3);
    }

    private List<View> search(MainActivity activity, SearchView search, String query, int expected)
            throws InterruptedException {
        search.setQuery(query, false);
        List<View> rows = rows(activity);
        // Polls up to 200 times with 10 ms waits, about two seconds in all, idling the main looper
        // each time so posted results reach the list; the assert fails if the count never matches.
        for (int i = 0; i < 200 && rows.size() != expected; i++) {
            Thread.sleep(10); // the filter runs on its own thread
            shadowOf(Looper.getMainLooper()).idle();
            rows = rows(activity);
        }
        assertEquals(expected, rows.size());
        return rows;
    }

    @Test
    public void permissionCardsOpenTheirSettingsAndHideOnceGranted() {
        // Usage access is denied and the other grants are left at the test environment's defaults,
        // so all four cards show and the usage log button stays hidden.
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        MainActivity activity = start();
        View usageCard = activity.findViewById(R.id.usage_statistic_permission_hint_layout);
        View overlayCard = activity.findViewById(R.id.overlay_permission_hint_layout);
        View batteryPanel = activity.findViewById(R.id.battery_optimization_layout);
        View serviceCard = activity.findViewById(R.id.accessibility_service_card);
        View fab = activity.findViewById(R.id.app_usage_fab);
        assertEquals(View.VISIBLE, usageCard.getVisibility());
        assertEquals(View.VISIBLE, overlayCard.getVisibility());
        assertEquals(View.VISIBLE, batteryPanel.getVisibility());
        assertEquals(View.VISIBLE, serviceCard.getVisibility());
        assertEquals(View.GONE, fab.getVisibility());

        // Gives the usage access settings intent an activity to resolve to before the grant button
        // is tapped.
        resolve(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), "com.android.settings", "Usage access");
        // The usage and overlay buttons first show a dialog, and only its positive button opens
        // the settings screen; the battery and accessibility buttons open theirs directly.
        activity.findViewById(R.id.usage_statistic_permission_grant_button).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        activity.findViewById(R.id.overlay_permission_grant_button).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        activity.findViewById(R.id.battery_optimization_button).performClick();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(app).getNextStartedActivity().getAction());
        activity.findViewById(R.id.accessibility_enable_button).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        grantAll();
        // Pausing and resuming makes the screen check the grants again, and idling runs the
        // resulting updates, after which every card hides and the usage button appears.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, usageCard.getVisibility());
        assertEquals(View.GONE, overlayCard.getVisibility());
        assertEquals(View.GONE, batteryPanel.getVisibility());
        assertEquals(View.GONE, serviceCard.getVisibility());
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        assertEquals(AppUsageLogActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
