/*
 * Checks the main screen under Robolectric with BillingClient shadowed by ShadowPaidBillingClient,
 * whose static flags are reset before each test so purchase state cannot carry over. Tests cover
 * the three tabs and the add button, the menu destinations, and the remove-ads flow and
 * owned-purchase state. They also cover the banner area around ad SDK readiness, and the
 * notification and dialogs raised at start-up from stored counters and an old storage folder.
 * RxJava io work runs inline so writes land before assertions.
 */
package com.bravofen.theapplock.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.about.AboutActivity;
import com.bravofen.theapplock.intruder.gridscreenintruderphoto.IntruderDetailsActivity;
import com.bravofen.theapplock.settings.SettingsActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.inmobi.ads.InMobiBanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.consent.InMobiInitializer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPaidBillingClient.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The statics outlive each test in the same JVM, so both are reset here.
        ShadowPaidBillingClient.paid = false;
        ShadowPaidBillingClient.flows = 0;
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Clicks the item, runs posted work, then pops only the next started intent. The queue is not
     * drained, so a second start would be left for the following call.
     */
    private Intent nextStarted(MainActivity activity, int menuId) {
        shadowOf(activity).clickMenuItem(menuId);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsThreeTabsAndTheAddButtonOnlyOnMediaTabs() {
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.main_screen_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals(app.getString(R.string.main_screen_tab_apps), tabs.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.main_screen_tab_photos), tabs.getTabAt(1).getText().toString());
        assertEquals(app.getString(R.string.main_screen_tab_videos), tabs.getTabAt(2).getText().toString());
        FloatingActionButton fab = activity.findViewById(R.id.main_activity_fab_button);
        // On the first tab the add button is hidden or being hidden.
        assertTrue(fab.isOrWillBeHidden());
        ((ViewPager) activity.findViewById(R.id.main_screen_viewpager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2, the videos tab per the titles above, shows the button.
        assertTrue(fab.isOrWillBeShown());
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        fab.performClick();
        // With both media permissions granted, the tap starts the ACTION_PICK_IMAGES picker; the
        // intent is read from the application shadow, not the activity.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, shadowOf(app).getNextStartedActivity().getAction());
        ((ViewPager) activity.findViewById(R.id.main_screen_viewpager)).setCurrentItem(0);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back from the first tab finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyMenuItemOpensWhatItNames() {
        MainActivity activity = start();
        assertEquals(AboutActivity.class.getName(), nextStarted(activity, R.id.about).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), nextStarted(activity, R.id.settings).getComponent().getClassName());
        assertEquals(IntruderDetailsActivity.class.getName(),
                nextStarted(activity, R.id.intruder_menu).getComponent().getClassName());
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted(activity, R.id.rate_app).getDataString());

        // The item must be present in the menu the activity kept before it is clicked.
        assertTrue(activity.optionsMenu.findItem(R.id.menu_permissions) != null);
        shadowOf(activity).clickMenuItem(R.id.menu_permissions);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getContentView().getText().toString()
                .contains(app.getString(2131952146)));
        // The dialog's positive action opens the settings screen.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.consume);
        // With no owned purchase, consume answers with a toast.
        assertEquals("No Purchase is available to consume", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removeAdsRunsThePurchaseFlowAndStaysUnpaid() {
        MainActivity activity = start();
        assertTrue(activity.optionsMenu.findItem(R.id.remove_ads).isVisible());
        shadowOf(activity).clickMenuItem(R.id.remove_ads);
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow counts exactly one flow, while the unpaid query leaves premium off and
        // remove-ads still visible.
        assertEquals(1, ShadowPaidBillingClient.flows);
        assertFalse(activity.prefs.isPremiumVersion());
        assertTrue(activity.optionsMenu.findItem(R.id.remove_ads).isVisible());
    }

    @Test
    public void anOwnedPurchaseMakesItPremiumAndHidesBannerAndRemoveAds() {
        // Set before start, so the purchases query made during start-up returns the owned
        // remove_ads purchase.
        ShadowPaidBillingClient.paid = true;
        MainActivity activity = start();
        assertTrue(activity.prefs.isPremiumVersion());
        View banner = activity.findViewById(R.id.main_activity_banner_ads_container);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, ((ViewGroup) banner).getChildCount());
        // Called by hand so the menu's visibility is re-evaluated now that premium is known.
        activity.onPrepareOptionsMenu(activity.optionsMenu);
        assertFalse(activity.optionsMenu.findItem(R.id.remove_ads).isVisible());
    }

    @Test
    public void bannerAreaTriesInMobiThenFallsBackToTheInHouseBanner() {
        shadowOf(Looper.getMainLooper()).idle(); // the application's InMobi init
        // Grants the usage-stats app-op and overlay drawing before any MainActivity is built in
        // this test.
        shadowOf((AppOpsManager) app.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        // A screen left before the SDK is ready gets no banner when it becomes ready.
        InMobiInitializer.initialized = false;
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup leftBanner = left.get().findViewById(R.id.main_activity_banner_ads_container);
        left.pause().stop().destroy();
        InMobiInitializer.initInMobi(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, leftBanner.getChildCount());

        MainActivity activity = start();
        ViewGroup banner = activity.findViewById(R.id.main_activity_banner_ads_container);
        // A screen started after initialization places an InMobiBanner as the container's first
        // child.
        assertTrue(banner.getChildAt(0) instanceof InMobiBanner);
        // The stand-in has no fill and no in-house banner is cached, so the area is hidden.
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void startupAsksConsentPromptsReviewNotifiesUpgradeAndOffersOldStorage() throws Exception {
        // The checks below expect the screen to write back version 55, to post notification 1020,
        // and to mark the review prompt shown from these counters.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("Last_App_Version", 50)
                .putInt("Review_App_Start_Count", 4).putInt("Review_Unlock_Count", 10).commit();
        File old = new File(Environment.getExternalStorageDirectory(), ".Don't_Remove/Photos/a.jpg");
        // Both mkdirs and createNewFile must succeed, so the file under the old external-storage
        // folder exists before start.
        assertTrue(old.getParentFile().mkdirs() && old.createNewFile());

        MainActivity activity = start();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(notifications).getNotification(1020));
        assertEquals(55, activity.prefs.getLastAppVersion());

        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Exactly three dialogs are shown: index 1 is an AlertDialog whose positive button sets
        // the consent status, and index 2 a MaterialDialog whose positive action moves the pager
        // to tab 1.
        assertEquals(3, shown.size());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("Review_Prompt_Shown", false));
        ((AlertDialog) shown.get(1)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", activity.prefs.getGdprConsentStatus());
        ((MaterialDialog) shown.get(2)).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.main_screen_viewpager)).getCurrentItem());
    }
}
