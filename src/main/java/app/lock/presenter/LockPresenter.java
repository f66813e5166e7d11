/*
 * Implements LockController for the lock screen by reading and writing LockPreferences, querying
 * DeviceInfo and Android services, and pushing results to a LockActivityView given through
 * attachView. setLockType supplies the package name that preference keys, the app label and the
 * icon lookup all use. clearLock runs refreshDateTime on an io thread, then on the main thread
 * updates the view and chains an icon load. Both subscriptions live in one CompositeDisposable
 * that unlockApp disposes. After that, RxJava disposes anything added to the composite at once, so
 * later clearLock calls deliver nothing.
 */
package app.lock.presenter;

import com.bravofen.theapplock.R;
import app.lock.feature.ConsentManager;
import app.lock.feature.DeviceInfo;
import com.gun0912.tedpermission.TedPermissionUtil;
import com.snatik.storage.Storage;

import androidx.core.content.ContextCompat;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.Log;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Presenter for the lock screen. The view may be absent, so every view call is guarded by a null
 * check. The time, date, day, month and batteryLevel fields are filled by refreshDateTime and
 * read later by the time observer.
 */
class LockPresenter implements LockController {

    private LockPreferences preferences;
    private DeviceInfo settings;
    private LockActivityView view;
    private CompositeDisposable subscriptions = new CompositeDisposable();
    private String date;
    private String time;
    private String month;
    /**
     * Package name set by setLockType and null until then; used as a preference key and for label
     * and icon lookup.
     */
    private String lockedPackage;
    private String batteryLevel;
    private String day;

    private ConsentManager photoProvider;
    private Context context;

    LockPresenter(LockPreferences preferences, DeviceInfo settings, Context context, ConsentManager photoProvider) {
        this.preferences = preferences;
        this.context = context;
        this.settings = settings;
        this.photoProvider = photoProvider;
    }

    @Override
    public void lockApp() {
        // Colours the text by the stored count of failed attempts; nothing happens without a view.
        if (view != null) {
            int counter = preferences.getFailedAttempts();
            view.setTextColor(counter);
        }
    }

    @Override
    public void unlockApp() {
        // Cancels pending time and icon work; the same composite stays disposed afterwards.
        if (subscriptions != null && !subscriptions.isDisposed()) {
            subscriptions.dispose();
        }
    }

    @Override
    public boolean isLocked() {
        // Answers from the system overlay permission for this app, not from a preference.
        return Settings.canDrawOverlays(context);
    }

    @Override
    public boolean isIntruderCaptureEnabled() {
        return preferences.isHapticEnabled();
    }

    @Override
    public boolean isAttemptLimitReached() {
        return preferences.isSetupComplete();
    }

    @Override
    public void setPhotoFile(File file) {
        // Stores the photo's absolute path under the current locked package; file must be
        // non-null.
        preferences.saveIntruderDetails(lockedPackage, file.getAbsolutePath());
    }

    @Override
    public boolean hasPhoto() {
        // True only for a non-premium install with biometrics enabled.
        return !preferences.isPremiumVersion() && preferences.isBiometricEnabled();
    }

    @Override
    public String getLockType() {
        return preferences.getLockMode();
    }

    @Override
    public void resetAttempts() {
        if (view != null) {
            // A match with the stored PIN shows the lock screen; a mismatch finishes the screen
            // and then tries intruder detection.
            if (view.getEnteredPin().equals(preferences.getCurrentPin())) {
                showLockScreen();
            } else {
                view.finishScreen();
                startIntruderDetection();
            }
        }
    }

    @Override
    public void showLockScreen() {
        // Skips the timestamp and title step when no package is set, when it is empty, or when it
        // is this app's own package.
        if (lockedPackage != null && !lockedPackage.equals("") && !lockedPackage.equals("com.bravofen.theapplock")) {

            if (view != null) {
                // The message reads the previously stored time, so it must be built before
                // setLongValue below overwrites that time.
                String message = buildLastUnlockMessage();
                // Null means no prior timestamp. The title is also gated by the intruder-selfie
                // preference through isAppLockEnabled.
                if (message != null && isAppLockEnabled()) {
                    view.setTitle(message);
                }
                preferences.setLongValue(lockedPackage, System.currentTimeMillis());
                preferences.clearKey(lockedPackage);
            }
        }

        if (view != null) {
            // Runs for every package, including the skipped cases above, as long as a view exists.
            view.hideKeypad();
            showIntruderCount();
        }
    }

    @Override
    public boolean isBannerAdClickThresholdExceeded() {
        long lastBannerAdClickedTime = preferences.getLastBannerAdClickedTime();
        // Example: a click 25 hours ago gives 90,000,000 ms, which is above 86,400,000, so the
        // result is true. Exactly 24 hours gives false because the test is strict.
        long lastBannerAdClickedTimeDiff = System.currentTimeMillis() - lastBannerAdClickedTime;
        long oneDayInMillis = TimeUnit.DAYS.toMillis(1);
        return lastBannerAdClickedTimeDiff > oneDayInMillis;
    }

    @Override
    public boolean isPremiumVersionPurchased() {
        return preferences.isPremiumVersion();
    }

    @Override
    public boolean isLockScreenVisible() {
        return preferences.isScreenLocked();
    }

    @Override
    public void startTimer() {
        if (view != null) {
            String input = view.getInput();
            // Compares the view's input with the last-locked-package preference. Equal shows the
            // lock screen; otherwise the keypad returns and intruder detection is tried.
            if (input.equals(preferences.getLastLockedPackage())) {
                showLockScreen();
            } else {
                view.showKeypad();
                startIntruderDetection();
            }
        }
    }

    @Override
    public void stopTimer() {
        // The hidden directory is created whenever pattern lock is on, even if no view is
        // attached.
        if (preferences.isPatternLockEnabled()) {
            if (view != null) {
                view.openAppIntro();
            }
            createUltraLockDir();
        }
    }

    @Override
    public boolean isTimerRunning() {
        return preferences.isVibrationEnabled();
    }

    @Override
    public void refreshLock() {
        // Only an empty PIN under the PIN lock type prompts the view; any other combination does
        // nothing.
        if (preferences.getLockType().equals("PIN") && preferences.getCurrentPin().equals("")) {
            if (view != null) {
                view.setMessage("PIN");
            }
        }
    }

    @Override
    public void clearLock() {
        // The time work runs on an io thread, while the observer, and so every view call, runs on
        // the main thread.
        Single task = createTimeTask();
        DisposableSingleObserver observer = createTimeObserver();
        Disposable subscription = (Disposable) task
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        // Adding the subscription to the composite lets unlockApp cancel it.
        subscriptions.add(subscription);
    }

    @Override
    public File getPhotoFile() {
        Storage fileManager = new Storage(context);
        String intruderPhotoPath = settings.getIntruderPhotosPath();
        // Creates the photos directory on first use so the returned path has a parent.
        if (!fileManager.isDirectoryExists(intruderPhotoPath)) {
            fileManager.createDirectory(intruderPhotoPath);
            Log.d(getClass().getSimpleName(), "AppLock directory created");
        }
        // The name is the current epoch milliseconds plus .jpeg. Only a File object is returned;
        // nothing is written here.
        String fileName = String.valueOf(System.currentTimeMillis()) + ".jpeg";
        return new File(intruderPhotoPath + File.separator + fileName);
    }

    @Override
    public void setLockType(String lockedPackage) {
        // The argument becomes lockedPackage, which preference keys and the label and icon lookups
        // use.
        this.lockedPackage = lockedPackage;
    }

    @Override
    public void recordAttempt() {
        // Prompts for a pattern only when the lock type is Pattern and the last-locked-package
        // preference is empty.
        if (preferences.getLockType().equals("Pattern") && preferences.getLastLockedPackage().equals("")) {
            if (view != null) {
                view.setMessage("Pattern");
            }
        }
    }

    @Override
    public void attachView(LockActivityView view) {
        this.view = view;
    }

    @Override
    public void setLastBannerAdClickedTime(long timeStamp) {
        preferences.updateLastBannerAdClickedTime(timeStamp);
    }

    @Override
    public boolean isLockEnabled() {
        return preferences.isAppLockActive();
    }

    public boolean isAppLockEnabled() {
        // Reads the intruder-selfie preference; showLockScreen uses it to decide whether to set
        // the title.
        return preferences.isIntruderSelfieEnabled();
    }

    private void createUltraLockDir() {
        Storage fileManager = new Storage(context);
        // Builds <external storage>/.UltraLock; the leading dot hides the directory from ordinary
        // file listings.
        String ultraDirPath = fileManager.getExternalStorageDirectory() + File.separator + ".UltraLock";
        fileManager.createDirectory(ultraDirPath);
    }

    private Single createTimeTask() {
        // Wraps refreshDateTime so it runs lazily on whichever scheduler subscribes.
        return Single.fromCallable(() -> refreshDateTime());
    }

    private DisposableSingleObserver createTimeObserver() {
        return new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object refresh) {
                // The Boolean from refreshDateTime is always true, and updateView does not read
                // it.
                updateView((Boolean) refresh);
            }

            public void updateView(Boolean refresh) {
                if (view != null) {
                    // refreshDateTime set time, date and batteryLevel before onSuccess, so the
                    // view receives fresh values.
                    view.setErrorText(time);
                    view.setSubtitle(date);
                    view.setHeading(batteryLevel);
                    // Chains the icon load after the text update, using whatever lockedPackage
                    // holds at this moment.
                    loadAppIcon(lockedPackage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view keeps its old text and no icon load starts.
                e.printStackTrace();
            }
        };
    }

    private void loadAppIcon(String lockedPackage) {
        Single task = createIconTask(lockedPackage);
        DisposableSingleObserver observer = createIconObserver();
        Disposable subscription = (Disposable) task
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        subscriptions.add(subscription);
    }

    private String buildLastUnlockMessage() {
        long lastInputTimeMilliSeconds = preferences.getLongPreference(lockedPackage);
        // Zero means no timestamp was stored for this package, so no message is produced.
        if (lastInputTimeMilliSeconds == 0) {
            return null;
        }

        // Turns the stored timestamp into text relative to now with DateUtils; the true flag asks
        // for the form with a preposition.
        String lastInputTimeString = DateUtils.getRelativeTimeSpanString(context, lastInputTimeMilliSeconds, true).toString();
        String lockedAppName = getAppLabel();
        String lastInputTimeFormat = context.getString(R.string.last_unlock_time_message);
        // Passes the app label first and the relative time second to the format resource.
        return String.format(lastInputTimeFormat, lockedAppName, lastInputTimeString);
    }

    private String getDayOfMonth() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Zero-pads to two digits: 7 becomes 07 and 15 stays 15.
        if (day < 10) {
            return "0" + day;
        } else {
            return "" + day;
        }
    }

    private String getMonthNumber() {
        // Calendar.MONTH counts from 0, so January's 0 becomes 1 and is then padded to 01.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        if (month < 10) {
            return "0" + month;
        } else {
            return "" + month;
        }
    }

    private String getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        String format = "hh:mm";
        // hh gives 12-hour time without an AM/PM marker, so 14:05 shows as 02:05; the 24-hour
        // setting gives 14:05.
        if (settings.is24HourFormat()) {
            format = "HH:mm";
        }
        // The English locale keeps the digits in ASCII whatever the device locale is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, new Locale("en"));
        return simpleDateFormat.format(calendar.getTime());
    }

    private String getCurrentYear() {
        return "" + Calendar.getInstance().get(Calendar.YEAR);
    }

    private String getFormattedDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(getLocalizedDatePattern(), new Locale("en"));
        Calendar calendar = Calendar.getInstance();
        // Only the first letter of the locale pattern matters here; getDateFormatFor returns a
        // fixed numeric layout.
        DateFormat dateFormat = getDateFormatFor(sdf.toPattern());
        // Rebuilds today from the padded strings and subtracts 1 to return to Calendar's
        // zero-based month, so 03 becomes 2 for March. Time-of-day fields keep their current
        // values.
        calendar.set(Integer.valueOf(getCurrentYear()), Integer.valueOf(getMonthNumber()) - 1, Integer.valueOf(getDayOfMonth()));
        return dateFormat.format(calendar.getTime());
    }

    private String getLocalizedDatePattern() {
        // Asks Android for the user's short date format and casts it to SimpleDateFormat to read
        // its pattern.
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context.getApplicationContext());
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) dateFormat;
        String pattern = simpleDateFormat.toLocalizedPattern();
        // An empty localized pattern falls back to a day-first pattern; a null pattern passes
        // through unchanged.
        if (pattern != null && pattern.equals("")) {
            pattern = "dd/mm/yyyy";
        }
        return pattern;
    }

    private String getAppLabel() {
        // Defaults to this app's own name, which is kept when the lookup throws, as for an
        // uninstalled or null package.
        String appName = context.getString(R.string.application_name);
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(lockedPackage, PackageManager.GET_META_DATA);
            appName = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }

    private void startIntruderDetection() {
        // Clears the input only when camera access (plus storage below Android 10) is granted, the
        // screen-locked preference is set and a view exists. Any other case only logs.
        if (hasRequiredPermissions() && isLockScreenVisible()) {
            if (view != null) {
                view.clearInput();
                return;
            }
        }
        Log.d(getClass().getSimpleName(), "Intruder Detection Disabled or Permissions Missing");
    }

    private void showIntruderCount() {
        // Shows the number of stored preference keys, and only when there is at least one.
        Set<String> keySet = preferences.getStoredKeys();
        if (keySet != null && keySet.size() > 0) {
            if (view != null) {
                view.showIntruderNotification(keySet.size());
            }
        }
    }

    private boolean hasRequiredPermissions() {
        // Storage permission is only needed below Android 10
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return TedPermissionUtil.isGranted(Manifest.permission.CAMERA);
        } else {
            return TedPermissionUtil.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private Boolean refreshDateTime() {
        time = getCurrentTime();
        day = getDayOfMonth();
        month = getMonthNumber();
        // The battery level is shown as the heading. date is computed last, from the current
        // calendar.
        batteryLevel = settings.getBatteryLevel();
        // Persists each part to preferences as well as keeping it in the fields.
        preferences.setTimePart(time);
        preferences.setDatePart(day);
        preferences.setMonthPart(month);
        preferences.setBatteryPinPart(batteryLevel);
        date = getFormattedDate();
        // Always true; the value only signals completion to the observer.
        return true;
    }

    private Single createIconTask(String lockedPackage) {
        // Defers the PackageManager lookup so it runs on the io scheduler, off the main thread.
        return Single.fromCallable(() -> loadAppIconFor(lockedPackage));
    }

    private DisposableSingleObserver createIconObserver() {
        return new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object icon) {
                updateIcon((Drawable) icon);
            }

            public void updateIcon(Drawable icon) {
                if (view != null) {
                    view.setIcon(icon);
                }
            }

            @Override
            public void onError(Throwable e) {
                // An icon failure leaves the view's current icon in place.
                e.printStackTrace();
            }
        };
    }

    private Drawable loadAppIconFor(String lockedPackage) {
        return getAppIcon(lockedPackage);
    }

    private Drawable getAppIcon(String lockedAppPackage) {
        Drawable icon = null;
        // A null package skips the lookup and returns the open-lock drawable.
        if (lockedAppPackage == null) {
            icon = ContextCompat.getDrawable(context, R.drawable.ic_lock_open_24dp);
            return icon;
        }
        PackageManager pkgManager = null;
        ResolveInfo resolveInfo = null;
        Intent intent = null;
        // Resolves the package's launcher activity so its icon is the one the home screen shows.
        intent = new Intent(Intent.ACTION_MAIN);
        intent.setPackage(lockedAppPackage);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        pkgManager = context.getPackageManager();
        try {
            if (pkgManager == null) {
                icon = ContextCompat.getDrawable(context, R.drawable.ic_lock_open_24dp);
                return icon;
            }
            // resolveActivity returns null when the package has no launcher activity. The loadIcon
            // call then throws, and the catch returns the fallback drawable.
            resolveInfo = pkgManager.resolveActivity(intent, 0);
            icon = resolveInfo.loadIcon(pkgManager);
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
            icon = ContextCompat.getDrawable(context, R.drawable.ic_lock_open_24dp);
            return icon;
        }
    }

    // Picks a fixed numeric date format based on the order of the locale's pattern
    private SimpleDateFormat getDateFormatFor(String localizedPattern) {
        // Only the first character is tested. For example, M/d/yy picks MM/dd/yyyy, y-MM-dd picks
        // yyyy/MM/dd, and any other first letter keeps dd/MM/yyyy.
        String dateFormatStr = "dd/MM/yyyy";
        boolean isDayFirst = localizedPattern.startsWith("d");
        boolean isMonthFirst = localizedPattern.startsWith("M");
        boolean isYearFirst = localizedPattern.startsWith("y");

        if (isDayFirst) {
            dateFormatStr = "dd/MM/yyyy";
        } else if (isMonthFirst) {
            dateFormatStr = "MM/dd/yyyy";
        } else if (isYearFirst) {
            dateFormatStr = "yyyy/MM/dd";
        }
        Log.d(getClass().getSimpleName(), "Date Format :" + dateFormatStr);
        return new SimpleDateFormat(dateFormatStr);
    }
}
