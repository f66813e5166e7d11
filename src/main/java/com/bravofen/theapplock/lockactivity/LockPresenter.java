/*
 * Presenter for the lock screen: it compares the entered PIN or pattern with what LockStateStore
 * holds. On a match it records the app's last-used time, marks the package unlocked and tells the
 * view; a mismatch reports the wrong entry and may ask the view to capture an intruder. attachView
 * and setPackageName supply the state these checks read, and every view call is skipped while view
 * is null. verifyLockAsync and loadIcon2 deliver results to observers that fill the view, and both
 * subscriptions go into disposables, which dispose() clears.
 */
package com.bravofen.theapplock.lockactivity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Log;

import com.bravofen.theapplock.R;
import com.bravofen.theapplock.util.ConsentManager;
import com.bravofen.theapplock.util.DeviceInfoHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Set;

class LockPresenter implements LockActivityPresenter {

    /**
     * Backing store for the stored PIN, pattern, lock type, intruder images, attempt counts and
     * per-package times; most queries here delegate straight to it.
     */
    private LockStateStore lockStorage;
    private DeviceInfoHelper appSettings;

    private Context context;
    private String packageName;
    private LockActivityView view;
    /**
     * Holds the subscriptions from verifyLockAsync and loadIcon2 so that dispose() handles both.
     */
    private g.b.j.a_2 disposables = new g.b.j.a_2();

    // holds current snapshot data
    private String month;
    private String year;
    private String day;
    private String time;
    /**
     * Set only by recordIntruderAttempt, after the other snapshot fields, and null until that has
     * run.
     */
    private String date;


    /**
     * view and packageName are not set here, so attachView and setPackageName should come before
     * any check; until then view calls are skipped and the package-specific recording in
     * onUnlockSuccess is bypassed.
     */
    LockPresenter(LockStateStore lockStorage, DeviceInfoHelper appSettings, Context context, ConsentManager adStateManager) {
        this.lockStorage = lockStorage;
        this.appSettings = appSettings;
        this.context = context;
    }

    /**
     * Reads the label of packageName from PackageManager; if the lookup or cast throws, such as
     * for a package that is not installed, this app's own name is returned instead.
     */
    private String getAppLabel() {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        ApplicationInfo appInfo;
        String applicationName = "app";
        try {
            appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            applicationName = (String) pm.getApplicationLabel(appInfo);
        } catch (Exception e) {
            e.printStackTrace();
            applicationName = context.getString(R.string.app_name);
        }
        return applicationName;
    }

    /**
     * Wraps a LockActivityRecordCallable bound to this presenter; verifyLockAsync schedules it and
     * hands its Boolean result to the observer from createSaveObserver.
     */
    private g.b.f_2<Boolean> createLockCheck() {
        return g.b.f_2.a(new LockActivityRecordCallable(this));

    }

    /**
     * On success it pushes the snapshot fields time, date and year to the view and only then
     * starts the icon load, so the icon request always follows the snapshot; errors are only
     * printed.
     */
    private g.b.m.a_2<Boolean> createSaveObserver() {
        return new g.b.m.a_2<Boolean>() {
            @Override
            public void onSuccess(Boolean _bool) {
                if (view != null) {
                    view.showTime(time);
                    view.showDate(date);
                    view.showYear(year);

                    loadIcon2(packageName);
                }
            }

            @Override
            public void a(Throwable e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * Sets the resolved icon only if a view is still attached; a failure is printed and no icon is
     * set.
     */
    private g.b.m.a_2<Drawable> createIconObserver() {
        return new g.b.m.a_2<Drawable>() {
            @Override
            public void onSuccess(Drawable icon) {
                if (view != null) {
                    view.setAppIcon(icon);
                }
            }

            @Override
            public void a(Throwable e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * Reads the device's short date pattern; getDateText only uses its first letter, so a pattern
     * such as "M/d/yy" selects a month-first layout. An empty pattern is swapped for a fixed
     * fallback.
     */
    private String getDatePattern() {
        SimpleDateFormat format = (SimpleDateFormat) DateFormat.getDateFormat(context.getApplicationContext());
        String pattern = format.toLocalizedPattern();
        if (pattern != null && pattern.equals("")) pattern = "dd/mm/yyyy";
        return pattern;
    }

    /**
     * Capture needs all three: the permissions granted, intruder detection switched on and an
     * attached view; every other case falls through to the debug log.
     */
    private void handleIntruder() {
        if (hasRequiredPermissions() && isIntruderEnabled()) {
            if (view != null) {
                view.captureIntruder();
                return;
            }
        }
        Log.d(LockPresenter.class.getSimpleName(), "Intruder Detection Disabled");
    }

    /**
     * Shows the count only when at least one intruder image is stored, so a null or empty set
     * leaves the view untouched.
     */
    private void notifyIntruderCount() {
        Set<String> files = lockStorage.getIntruderImages();
        if (files != null && files.size() > 0) {
            if (view != null) view.showIntruderCount(files.size());
        }
    }

    /**
     * The permission set depends on API level: from 33 it is camera, media images, media video and
     * notifications; below 33 it is camera plus external storage read and write.
     */
    private boolean hasRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return com.gun0912.tedpermission.f_2.b(context, Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.POST_NOTIFICATIONS);
        } else {
            return com.gun0912.tedpermission.f_2.b(context, Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Loads the icon of the package's launcher activity; a null package, a null PackageManager or
     * any exception (resolveActivity returns null when there is no launcher activity, so loadIcon
     * throws) falls back to this app's launcher icon.
     */
    private Drawable resolveIcon(String packageName) {
        if (packageName == null)
            return b.h.e.b_2.c(context, R.mipmap.ic_launcher);
        Drawable appIcon = null;
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setPackage(packageName);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = context.getPackageManager();
        try {
            if (pm != null) {
                ResolveInfo resolveInfoList = pm.resolveActivity(intent, 0);
                appIcon = resolveInfoList.loadIcon(pm);
            } else {
                appIcon = b.h.e.b_2.c(context, R.mipmap.ic_launcher);
            }
        } catch (Exception e) {
            e.printStackTrace();

            appIcon = b.h.e.b_2.c(context, R.mipmap.ic_launcher);

        }
        return appIcon;
    }

    // Dispose pending subscriptions
    @Override
    public void dispose() {

        if (disposables == null || disposables.i()) return;

        disposables.e();

    }

    /**
     * Only the first character of the locale pattern decides the layout: "yyyy-MM-dd" gives
     * "yyyy/MM/dd", "M/d/yy" gives "MM/dd/yyyy", and "d.M.yy" or any other start gives
     * "dd/MM/yyyy".
     */
    private SimpleDateFormat createDateFormat(String existingFormat) {
        String toFormat;
        if (existingFormat.startsWith("d")) {
            toFormat = "dd/MM/yyyy";
        } else if (existingFormat.startsWith("M")) {
            toFormat = "MM/dd/yyyy";
        } else if (existingFormat.startsWith("y")) {
            toFormat = "yyyy/MM/dd";
        } else {
            toFormat = "dd/MM/yyyy";
        }
        Log.d(LockPresenter.class.getSimpleName(), "Date Format :" + toFormat);
        return new SimpleDateFormat(toFormat);
    }

    private g.b.f_2<Drawable> createIconSingle(String packageName) {
        return g.b.f_2.a(new LockActivityValueCallable(this, packageName));
    }

    /**
     * Icon resolution goes through LockActivityValueCallable and its result reaches
     * createIconObserver; the subscription is added to disposables so dispose() covers it.
     */
    private void loadIcon2(String packageName) {
        g.b.j.b_2 d = createIconSingle(packageName)
                // work on another thread
                .b(g.b.o.a_2.b())
                // publish to the main thread
                .a(g.b.i.b.a_2.a())
                .c(createIconObserver());
        disposables.b(d);

    }

    /**
     * Builds a path ending in a hidden ".UltraLock" folder and passes it back to the helper;
     * handleFirstRun is its only caller.
     */
    private void createLockDirectory() {
        e.f.a.b_2 helper = new e.f.a.b_2(context);
        String fullPath = helper.a() + File.separator + ".UltraLock";
        helper.a(fullPath);
    }

    @Override
    public void setLockTime(long time) {
        lockStorage.setLockTime(time);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private String getLastUsedHint() {
        long timeMillis = lockStorage.getLastUsedTime(packageName);

        if (timeMillis != 0) {
            String timeSpan = DateUtils.getRelativeTimeSpanString(
                    context, timeMillis, true).toString();
            String appName = getAppLabel();
            String str = context.getString(R.string.lock_activity_last_used_hint_string);
            return String.format(str, appName, timeSpan);
        }

        return null;
    }

    /**
     * Zero-pads single digits, so day 7 becomes "07" while day 23 stays "23".
     */
    private String getDay() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day < 10 ? "0" + day : (day + "");
    }

    @Override
    public void attachView(LockActivityView view) {
        this.view = view;
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1: January gives 0 + 1 = 1, padded to "01", and
     * December gives "12".
     */
    private String getMonth() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        return month < 10 ? "0" + month : month + "";
    }

    /**
     * HH gives a 24-hour clock and hh a 12-hour one with no AM/PM marker, so 14:05 shows as
     * "14:05" or "02:05"; the English locale keeps the digits Western.
     */
    private String getTimeText() {
        Calendar calendar = Calendar.getInstance();
        String format;

        if (appSettings.is24HourFormat()) {
            format = "HH:mm";
        } else {
            format = "hh:mm";
        }

        SimpleDateFormat timeFormat = new SimpleDateFormat(format, new Locale("en"));
        return timeFormat.format(calendar.getTime());
    }

    private String getYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        return year + "";
    }

    /**
     * Rebuilds today's date from the padded strings and subtracts 1 from the month to return to
     * Calendar's zero-based index, so "03" becomes index 2, then formats it with the layout
     * createDateFormat picked.
     */
    private String getDateText() {
        SimpleDateFormat format = new SimpleDateFormat(getDatePattern(), new Locale("en"));
        String pattern = format.toPattern();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = createDateFormat(pattern);
        calendar.set(Integer.valueOf(getYear()),
                Integer.valueOf(getMonth()) - 1,
                Integer.valueOf(getDay()));
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Creates the intruder directory if it is absent, names the file by the current epoch millis
     * with a .jpeg suffix, hands that File to the writer, and records the path under packageName
     * so notifyIntruderCount can count it.
     */
    @Override
    public void saveScreenshot(g.a.n.d_2 writer) {
        e.f.a.b_2 helper = new e.f.a.b_2(context);
        String dir = appSettings.getIntruderDirectory();
        if (!helper.f(dir)) {
            helper.a(dir);
            Log.d(LockPresenter.class.getSimpleName(), "AppLock directory created");
        }
        String screenshotName = dir + File.separator + System.currentTimeMillis() + ".jpeg";
        writer.a(new File(screenshotName));
        lockStorage.addIntruderImage(packageName, screenshotName);
    }

    @Override
    public void setPackageName(String packageName) {
        this.packageName = packageName;

    }

    public Drawable getIcon(String packageName) {
        return resolveIcon(packageName);
    }

    @Override
    public String getLockedAppName() {
        return lockStorage.getLockedAppName();
    }

    @Override
    public boolean isTimeExpired() {

        long lastTriggerTime = lockStorage.getLastTriggerTime();
        // 3600000 * 24 is 86,400,000 ms (24 hours) and fits in an int before being widened;
        // exactly 24 hours since the last trigger is not yet expired.
        return (System.currentTimeMillis() - lastTriggerTime) > (3600000 * 24);

    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public boolean canDrawOverlay() {

        boolean canDraw = false;

        // Up to API 22 overlay drawing needs no grant; from API 23 it depends on
        // Settings.canDrawOverlays.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {

            canDraw = true;

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (Settings.canDrawOverlays(context)) {

                canDraw = true;

            }
        }

        return canDraw;
    }

    @Override
    public boolean hasLockSet() {
        return lockStorage.hasLockSet();
    }

    @Override
    public void showAttempts() {

        if (view != null) view.showAttemptCount(lockStorage.getAttemptCount());
    }


    @Override
    public boolean isLockedOut() {
        return lockStorage.isLockedOut();
    }

    @Override
    public boolean isFingerprintEnabled() {
        return lockStorage.isFingerprintEnabled();
    }


    @Override
    public void checkPin() {

        // The entry must match the stored PIN exactly; a mismatch tells the view first and then
        // may trigger intruder capture. Nothing happens at all without a view.
        if (view != null) {
            if (view.getEnteredPin().equals(lockStorage.getPin())) {
                onUnlockSuccess();
            } else {
                view.onWrongPin();
                handleIntruder();
            }
        }

    }

    @Override
    public void onUnlockSuccess() {

        // skip recording for an empty package name or this app itself
        if (packageName != null && !packageName.equals("") && !packageName.equals("com.bravofen.theapplock")) {
            // The last-used hint is read before setLastUsedTime overwrites it, so it describes the
            // previous unlock, not this one.
            if (view != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String hintString = getLastUsedHint();
                    if (hintString != null && isLastUsedEnabled()) {
                        view.showLastUsedHint(hintString);
                    }
                }
                lockStorage.setLastUsedTime(packageName, System.currentTimeMillis());
                lockStorage.markUnlocked(packageName);

            }
        }

        // The view hears of the unlock even for an empty package name or this app itself, both of
        // which skipped the recording above.
        if (view != null) {
            view.onUnlocked();
            notifyIntruderCount();
        }

    }

    @Override
    public boolean isIntruderEnabled() {
        return lockStorage.isIntruderDetectionEnabled();

    }

    @Override
    public void checkPattern() {

        // Same flow as checkPin, but compares the entered pattern with the stored pattern.
        if (view != null) {
            if (view.getEnteredPattern().equals(lockStorage.getPattern())) {
                onUnlockSuccess();
            } else {
                view.onWrongPattern();
                handleIntruder();

            }
        }
    }

    @Override
    public void handleFirstRun() {
        // The directory is created on first run even when no view is attached.
        if (lockStorage.isFirstRun()) {
            if (view != null) view.onFirstRun();
            createLockDirectory();
        }

    }

    // asks the view to set up a PIN when none is stored

    @Override
    public void promptPinSetup() {
        // Setup is requested only when the lock type is exactly "PIN" and the stored PIN is the
        // empty string.
        if (lockStorage.getLockType().equals("PIN")
                && lockStorage.getPin().equals("")) {
            if (view != null) view.showLockSetup("PIN");
        }
    }

    @Override
    public void verifyLockAsync() {

        g.b.f_2<Boolean> single =
                createLockCheck()
                        // work on another thread
                        .b(g.b.o.a_2.b())
                        // publish to the main thread
                        .a(g.b.i.b.a_2.a());

        // The observer is also added to disposables, so dispose() covers a check still running
        // when the screen closes.
        g.b.m.a_2<Boolean> observer = createSaveObserver();
        single.c(observer);
        g.b.j.b_2 disposable = (g.b.j.b_2) observer;
        disposables.b(disposable);
    }

    // asks the view to set up a pattern when none is stored

    @Override
    public void promptPatternSetup() {
        // Mirrors promptPinSetup for the lock type "Pattern".
        if (lockStorage.getLockType().equals("Pattern") &&
                lockStorage.getPattern().equals("")) {
            if (view != null) view.showLockSetup("Pattern");
        }
    }

    @Override
    public boolean isIntruderSelfieEnabled() {
        return lockStorage.isIntruderSelfieEnabled();
    }


    /**
     * Refreshes the snapshot fields and saves time, day, month and year to the store; date is
     * computed last from the current calendar, and the method always returns true.
     */
    public Boolean recordIntruderAttempt() {

        this.time = getTimeText();
        this.day = getDay();
        this.month = getMonth();
        this.year = appSettings.getBatteryLevel();

        // store the values
        lockStorage.saveTime(time);
        lockStorage.saveDay(this.day);
        lockStorage.saveMonth(this.month);
        lockStorage.saveYear(this.year);
        this.date = getDateText();

        return true;
    }

    // returns whether the last used hint is enabled

    public boolean isLastUsedEnabled() {
        return lockStorage.isLastUsedEnabled();
    }


}
