/*
 * Exercises first-run setup and the lock screen under Robolectric. A launch with no saved secret
 * forwards to the intro activity, the intro collects and confirms a PIN or pattern, and later
 * launches demand that secret before the main screen starts. Helpers start activities and idle the
 * main looper, find the first visible view of a type, tap PIN keys by tag, and synthesize drags
 * across the 3x3 pattern grid. RxJava io work runs on the calling thread, and each check rebuilds
 * a repository from the application context to read what the activities stored.
 */
package com.bravofen.theapplock.lockactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.PinLockView;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;
import com.bravofen.theapplock.data.local.localDB.model.IntruderDetails;
import com.bravofen.theapplock.intro.AppIntroActivity;
import com.bravofen.theapplock.mainscreen.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.consent.ConsentModule;
import app.consent.InMobiInitializer;
import app.lock.LockSettingsRepository;
import app.lock.feature.DeviceInfo;
import app.lock2.LockProfile;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runBackgroundWorkInline() {
        // Any work the code schedules on Schedulers.io() now runs synchronously on the caller, so
        // a repository read right after a tap sees the write.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        // Restores the default scheduler handlers so the trampoline override does not carry into
        // other test classes in the same JVM.
        RxJavaPlugins.reset();
    }

    /**
     * Each call builds a new repository over the application's preferences and database, so
     * assertions read the persisted state.
     */
    private LockSettingsRepository repository() {
        ConsentModule module = new ConsentModule((Context) app);
        return module.createSession(module.createPreferenceStore(module.providePreferences(app)),
                module.createRepository(module.createDatabase(app)));
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() drives create, start, resume and visible; the idle then runs main-looper work
        // queued during those callbacks.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private LockActivity startFromLauncher() {
        // Starts LockActivity with the MAIN/LAUNCHER intent the package manager returns for this
        // app, so it sees the same action and categories as a home-screen launch.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(LockActivity.class, launch);
    }

    /** The first activity started since the last call (or null), forgetting the others. */
    private static Intent nextStarted(Activity activity) {
        Intent first = shadowOf(activity).getNextStartedActivity();
        // The empty loop pops and drops every remaining queued intent, so the next call starts
        // from an empty queue.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        return first;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, children in index order. A match that is not VISIBLE is skipped but its
        // children are still searched, and ancestor visibility is never checked.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(PinLockView pad, String pin) {
        for (char digit : pin.toCharArray()) {
            // The pad must tag its keys with the digit strings; a missing tag gives null and the
            // click throws a NullPointerException.
            pad.findViewWithTag(String.valueOf(digit)).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags over the given dots (id = row * 3 + column) of a laid-out pattern view. */
    private static void draw(PatternLockView view, int... dots) {
        // A zero width means no layout has happened, and every coordinate below would be 0.
        assertTrue(view.getWidth() > 0);
        long now = SystemClock.uptimeMillis();
        // Runs dots.length + 1 times: DOWN on the first dot, MOVE over each later dot, then an
        // extra UP pass whose index Math.min clamps to the last dot. For dots 0,1 that is DOWN at
        // 0, MOVE at 1, UP at 1.
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            // Column dot % 3 and row dot / 3 each map to the centre of their third. For dot 5 on a
            // 300x300 view, column 2 gives x = 250 and row 1 gives y = 150.
            float x = (dot % 3 + 0.5f) * view.getWidth() / 3;
            float y = (dot / 3 + 0.5f) * view.getHeight() / 3;
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share one timestamp with metaState 0; obtain takes downTime, eventTime,
            // action, x, y, metaState.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View slide(AppIntroActivity intro, int index) {
        // Searches start from one slide's root view, so a PIN pad on another slide of the pager
        // cannot be found by mistake.
        return intro.getSlides().get(index).getView();
    }

    private static void press(AppIntroActivity intro, int id) {
        intro.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers an activity with a MAIN/LAUNCHER filter in the shadow package manager, so launcher
     * queries return this package; no class of that name has to exist.
     */
    private static void installLauncherApp(String packageName) throws Exception {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(main);
        packageManager.addIntentFilterForActivity(main, launcher);
    }

    @Test
    public void freshInstallSetsUpAPinAndUnlocksWithIt() throws Exception {
        installLauncherApp("com.example.mail");
        // With no secret saved, the launcher start forwards to the intro, and the drain keeps only
        // that first intent.
        Intent setup = nextStarted(startFromLauncher());
        assertEquals(AppIntroActivity.class.getName(), setup.getComponent().getClassName());

        AppIntroActivity intro = start(AppIntroActivity.class, setup);
        type(find(slide(intro, 0), PinLockView.class), "246");
        press(intro, com.github.paolorotolo.appintro.R.id.next);
        // Three digits are rejected with a toast, and the pager stays on slide 0.
        assertEquals("Please enter a 4-digit PIN", ShadowToast.getTextOfLatestToast());
        assertEquals(0, intro.getPager().getCurrentItem());
        // One more digit on slide 0, after which Next is accepted.
        type(find(slide(intro, 0), PinLockView.class), "8");
        press(intro, com.github.paolorotolo.appintro.R.id.next);
        // A confirmation that differs makes Done report a mismatch, return to slide 0, and leave
        // first-run still set.
        type(find(slide(intro, 1), PinLockView.class), "1357");
        press(intro, com.github.paolorotolo.appintro.R.id.next);
        press(intro, com.github.paolorotolo.appintro.R.id.done);
        assertEquals("PINs do not match. Please enter them again.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, intro.getPager().getCurrentItem());
        assertTrue(repository().isFirstRun());

        // The second attempt enters 2468 on both slides, so Done finishes the intro.
        type(find(slide(intro, 0), PinLockView.class), "2468");
        press(intro, com.github.paolorotolo.appintro.R.id.next);
        type(find(slide(intro, 1), PinLockView.class), "2468");
        press(intro, com.github.paolorotolo.appintro.R.id.next);
        press(intro, com.github.paolorotolo.appintro.R.id.done);
        assertTrue(intro.isFinishing());
        // Setup stores the PIN and lock type and clears first-run. It also records the launcher
        // app installed above as known but unlocked, and the checks expect two profiles, one named
        // Social apps, plus time-lock settings containing 06:00.
        LockSettingsRepository repository = repository();
        assertEquals("2468", repository.getPinValue());
        assertEquals("PIN", repository.getDefaultLockType());
        assertFalse(repository.isFirstRun());
        assertTrue(repository.isAppInDatabase("com.example.mail"));
        assertFalse(repository.isAppLocked("com.example.mail"));
        assertEquals(2, repository.getProfileList().size());
        assertTrue(repository.getTimeLockSettings().contains("06:00"));
        assertTrue(repository.getProfileList().contains("Social apps"));

        LockActivity lock = startFromLauncher();
        // With a secret saved, the launcher start stays on the lock screen and starts nothing.
        assertNull(nextStarted(lock));
        type(find(lock.getWindow().getDecorView(), PinLockView.class), "1111");
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(lock));
        type(find(lock.getWindow().getDecorView(), PinLockView.class), "2468");
        // Only the correct PIN starts the main screen.
        assertEquals(MainActivity.class.getName(), nextStarted(lock).getComponent().getClassName());
    }

    @Test
    public void setsUpAPatternAndUnlocksWithIt() {
        // Starts the intro directly with the setup-type extra set to Pattern, bypassing the
        // launcher forward.
        Intent setup = new Intent(app, AppIntroActivity.class).putExtra("App_Intro_Setup_Type", "Pattern");
        AppIntroActivity intro = start(AppIntroActivity.class, setup);
        draw(find(slide(intro, 0), PatternLockView.class), 0, 1);
        press(intro, com.github.paolorotolo.appintro.R.id.next);
        // A two-dot pattern is not accepted: Next leaves the pager on slide 0.
        assertEquals(0, intro.getPager().getCurrentItem());
        draw(find(slide(intro, 0), PatternLockView.class), 0, 1, 2, 5);
        press(intro, com.github.paolorotolo.appintro.R.id.next);
        draw(find(slide(intro, 1), PatternLockView.class), 0, 1, 2, 5);
        press(intro, com.github.paolorotolo.appintro.R.id.next);
        press(intro, com.github.paolorotolo.appintro.R.id.done);
        // The saved value joins the dot ids in drag order as digits, so 0,1,2,5 becomes "0125".
        assertEquals("0125", repository().getPatternValue());
        assertEquals("Pattern", repository().getDefaultLockType());

        LockActivity lock = startFromLauncher();
        assertNull(nextStarted(lock));
        PatternLockView pattern = find(lock.getWindow().getDecorView(), PatternLockView.class);
        // Dots 0, 3, 6 run down the left column, a different pattern, so the screen toasts and
        // starts nothing.
        draw(pattern, 0, 3, 6);
        assertEquals("Wrong pattern", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(lock));
        draw(pattern, 0, 1, 2, 5);
        assertEquals(MainActivity.class.getName(), nextStarted(lock).getComponent().getClassName());
    }

    /**
     * Saves a LockProfile through savePinLock with "2468" passed to setUnlockTime. The tests that
     * call this treat 2468 as the correct PIN and 1111 as wrong.
     */
    private void pinIsSet() {
        LockProfile pin = new LockProfile();
        pin.setUnlockTime("2468");
        repository().savePinLock(pin);
    }

    @Test
    public void unlockForAPackageRecordsItAndFinishes() {
        pinIsSet();
        ApplicationDetails mail = new ApplicationDetails();
        mail.appPackageName = "com.example.mail";
        // The package is registered in the app table before the lock screen is asked to unlock it.
        repository().updateApplicationDetails(mail);

        // With Should_Finish_Activity set, the checks expect a correct PIN to close the screen
        // without starting anything, and to record the named package as last unlocked with a
        // positive last-used time.
        Intent intent = new Intent(app, LockActivity.class)
                .putExtra("Package_Name", "com.example.mail")
                .putExtra("Should_Finish_Activity", true);
        LockActivity lock = start(LockActivity.class, intent);
        type(find(lock.getWindow().getDecorView(), PinLockView.class), "2468");
        assertTrue(lock.isFinishing());
        assertNull(nextStarted(lock));
        assertEquals("com.example.mail", repository().getLastUnlockedPackage());
        assertTrue(repository().getAppLastUsedTime("com.example.mail") > 0);
    }

    @Test
    public void backOnTheLockScreenGoesHomeOnce() {
        pinIsSet();
        LockActivity lock = startFromLauncher();
        // Drains the start-up intents so only what Back starts is checked.
        nextStarted(lock);
        lock.onBackPressed();
        assertTrue(shadowOf(lock).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // Back must start exactly one HOME-category intent; a second queued start would fail this
        // null check.
        assertNull(shadowOf(lock).getNextStartedActivity());
    }

    @Test
    public void aLockScreenLeftBeforeTheAdSdkIsReadyGetsNoBanner() {
        pinIsSet();
        shadowOf(Looper.getMainLooper()).idle(); // the application's InMobi init
        // Clearing the flag makes the screen start while the SDK counts as not initialized. The
        // container is captured before the activity is destroyed, then checked after initInMobi
        // and an idle.
        InMobiInitializer.initialized = false;
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<LockActivity> lock = Robolectric.buildActivity(LockActivity.class, launch).setup();
        ViewGroup banner = lock.get().findViewById(R.id.lock_activity_banner_ad_container);
        // The screen passes through pause, stop and destroy in lifecycle order, so it is gone
        // before initInMobi runs.
        lock.pause().stop().destroy();

        InMobiInitializer.initInMobi(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void wrongPinWithCameraGrantedLeavesAnIntruderRecord() {
        pinIsSet();
        // Granted after the start: binding CameraX to a device without a front camera throws.
        LockActivity lock = startFromLauncher();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        type(find(lock.getWindow().getDecorView(), PinLockView.class), "1111");
        // With no ImageCapture bound, the capture path logs this message under the LockActivity
        // tag.
        assertTrue(ShadowLog.getLogsForTag("LockActivity").stream()
                .anyMatch(log -> log.msg.equals("ImageCapture is null, cannot capture photo")));
        // No camera under Robolectric: the capture's own saved path hands the photo file back.
        File photo = lock.presenter.getPhotoFile();
        // The file sits directly in the intruder photos directory and is named by digits plus
        // .jpeg.
        assertEquals(new DeviceInfo(app).getIntruderPhotosPath(), photo.getParent());
        assertTrue(photo.getName().matches("\\d+\\.jpeg"));
        // After setPhotoFile, the repository holds one intruder row with this exact path and one
        // notified photo.
        lock.presenter.setPhotoFile(photo);

        List<IntruderDetails> intruders = repository().getAllIntruderDetails();
        assertEquals(1, intruders.size());
        assertEquals(photo.getAbsolutePath(), intruders.get(0).intruderPhotoPath);
        assertEquals(1, repository().getNotifiedIntruderPhotos().size());

        type(find(lock.getWindow().getDecorView(), PinLockView.class), "2468");
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The correct PIN after the recorded intrusion must leave a notification under id 1290.
        assertNotNull(shadowOf(notifications).getNotification(1290));
    }

    @Test
    public void lockTypeDefaultsAndAMissingSecretOpenTheSetup() {
        // On a fresh install, both lock-type getters report PIN.
        assertEquals("PIN", repository().getLockType());
        assertEquals("PIN", repository().getDefaultLockType());

        pinIsSet();
        // With a lock saved but its PIN value cleared, a launch still forwards to setup, and the
        // extra names the PIN type.
        repository().clearPinValue();
        Intent setup = nextStarted(startFromLauncher());
        assertEquals("PIN", setup.getStringExtra("App_Intro_Setup_Type"));

        // Switching the lock-type preference to Pattern makes the same forward request pattern
        // setup.
        repository().savePreference("settings_pref_lock_type_key", "Pattern");
        setup = nextStarted(startFromLauncher());
        assertEquals("Pattern", setup.getStringExtra("App_Intro_Setup_Type"));
    }
}
