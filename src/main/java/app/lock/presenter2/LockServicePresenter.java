/*
 * Polls every 750 ms on the main thread, reading the foreground package from recent usage events
 * and the connected Wi-Fi SSID. On each tick it either starts LockActivity over that package or
 * records it as the last unlocked one. It then applies any scheduled profile whose time has passed
 * and any Wi-Fi connect or disconnect profile, reporting each change through the attached
 * LockView. setContext and attachView must run before onServiceStarted, because ticks read context
 * and view. Switching to a home launcher does not record the launcher at once; that is deferred by
 * 500 ms and cancelled by cancelPendingClear, using pendingClearTask and pendingLauncherPackage as
 * shared state.
 */
package app.lock.presenter2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.lockactivity.LockActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import presenter.LockManager;
import presenter.LockView;

public class LockServicePresenter implements LockManager {
    private LockModel model;
    private Context context;
    /**
     * Readings from the latest tick; wifiSsid stays "" while Wi-Fi mode is off or no network is
     * fully connected.
     */
    private String foregroundPackage = "", wifiSsid = "";

    private LockView view;
    /**
     * Starts at construction time, so the overlay-permission notification cannot appear during the
     * first 10 seconds.
     */
    private long lastNotifyTime = System.currentTimeMillis();

    /**
     * Holds the polling subscription; a non-empty set makes onServiceStarted a no-op.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Packages that resolve a HOME intent, reloaded lazily whenever the list is empty.
     */
    private List<String> launcherPackages = new ArrayList<>();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * At most one delayed clear is queued at a time; keeping the reference lets cancelPendingClear
     * remove it from the handler.
     */
    private Runnable pendingClearTask;

    /**
     * Launcher package whose delayed clear is queued, or "" when none is, so repeated ticks on the
     * same launcher do not reschedule it.
     */
    private String pendingLauncherPackage = "";

    public LockServicePresenter(LockModel lockModel) {
        model = lockModel;
    }


    /**
     * With no context the reload returns early, the list stays empty and every package counts as a
     * non-launcher.
     */
    private boolean isLauncher(String packageName) {
        if (launcherPackages.isEmpty()) {loadLauncherPackages();}
        return launcherPackages.contains(packageName);
    }

    private void post(Runnable task) {mainHandler.post(task);}

    /**
     * Both readings are refreshed before applyLockState, which reads them; the tick counter itself
     * is unused.
     */
    private void onTick(Long l) {
        foregroundPackage = currentForegroundPackage();
        wifiSsid = currentWifiSsid();

        applyLockState();
    }


    /**
     * Storing the launcher as last unlocked means the previously unlocked app no longer matches
     * isLastUnlocked and is checked again on its next appearance.
     */
    private void clearLastUnlockedPackage(String packageName) {
        Log.d("LockServicePresenter", "Executing clearLastUnlockedPackageRunnable for: " + packageName);
        model.setLastUnlockedPackage(packageName);
        pendingLauncherPackage = "";
    }



    /**
     * Returns without posting if the last notification was under 10 seconds ago; the channel is
     * created only on Android O and later, where a builder needs a channel ID.
     */
    private void showOverlayPermissionNotification() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastNotifyTime < TimeUnit.SECONDS.toMillis(10)) return;
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "Important Info Notification Channel ID";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Important Notification", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Important App Notifications");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);

            builder = new NotificationCompat.Builder(context, channelId);
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.foreground_service_notification_title)));
        } else builder = new NotificationCompat.Builder(context);

        // Tapping the notification opens this app's overlay-permission settings page.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Truncates the clock to an int so successive notifications get distinct PendingIntents;
        // the value may be negative.
        int requestCode = (int) System.currentTimeMillis();

        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        builder.setSmallIcon(R.drawable.ic_baseline_lock_24)
                .setContentTitle(context.getString(R.string.screen_reader))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentText(context.getString(R.string.foreground_service_notification_title))
                .setContentIntent(pendingIntent);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed ID 1020 makes each new notification replace the previous one instead of
        // stacking.
        nm.notify(1020, builder.build());

        lastNotifyTime = System.currentTimeMillis();
    }


    /**
     * Sorts the given list in place and returns the same instance; a null list is returned
     * unchanged.
     */
    private ArrayList<String> sortIgnoreCase(ArrayList<String> times) {
        if (times != null) Collections.sort(times, new Comparator<String>() {
            public int compare(String left, String right) {return left.compareToIgnoreCase(right);}
        });
        return times;
    }

    /**
     * Also resets the pending launcher marker when no task is queued.
     */
    private void cancelPendingClear() {
        if (pendingClearTask != null) {
            mainHandler.removeCallbacks(pendingClearTask);
            pendingClearTask = null;
        }
        pendingLauncherPackage = "";
    }

    /**
     * Clearing first keeps a reload from duplicating entries; each home activity adds its package,
     * so one package may appear more than once.
     */
    private void loadLauncherPackages() {
        if (context == null) return;
        launcherPackages.clear();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);

        for (ResolveInfo r : resolveInfos)
            launcherPackages.add(r.activityInfo.packageName);
    }




    /**
     * Synchronized with onPackageAllowed; the lock decision comes first, then scheduled profiles,
     * then Wi-Fi profiles.
     */
    private synchronized void applyLockState() {
        if (shouldShowLockScreen(foregroundPackage)) showLockScreen(foregroundPackage);
        else onPackageAllowed(foregroundPackage);

        applyScheduledLock();
        applyWifiState();
    }

    /**
     * The stored last time makes each schedule entry apply once a day; it is cleared while no entry
     * has passed yet today. Example: with 08:00 and 18:00 at
     * 12:30, "08:00" applies once and nothing else happens until 18:00 passes.
     */
    private void applyScheduledLock() {
        String latest = findLatestPassedTime(model.getScheduleTimes());
        if (latest != null && !latest.equals(model.getLastScheduleTime())) {
            String pkg = model.applyScheduleProfile(latest);
            model.setLastScheduleTime(latest);
            view.showProfileChangeNotification(String.format(context.getString(R.string.scheduled_mode_Lock_unlock_message), pkg));
        } else if (latest == null && !"".equals(model.getLastScheduleTime())) {
            model.setLastScheduleTime("");
        }
    }

    /**
     * Acts only when the SSID differs from the stored one, then stores the new SSID so each change
     * is handled once. Example: stored "Home" and now "" looks up the disconnect profile for
     * "Home". Going straight from "Home" to "Office" looks up only the connect profile for
     * "Office". An empty profile name means nothing is applied.
     */
    private void applyWifiState() {
        String connectedSsid = model.getLastWifiSsid();
        if (!connectedSsid.equals(wifiSsid)) {

            if (wifiSsid.equals("")) {
                String pkg = model.getProfileOnWifiDisconnect(connectedSsid);
                if (!pkg.equals("")) {
                    model.applyProfile(pkg);
                    view.showProfileChangeNotification(String.format(context.getString(R.string.scheduled_mode_Lock_unlock_message), pkg));
                }
            } else {
                String pkg = model.getProfileOnWifiConnect(wifiSsid);
                if (!pkg.equals("")) {
                    model.applyProfile(pkg);
                    view.showProfileChangeNotification(String.format(context.getString(R.string.scheduled_mode_Lock_unlock_message), pkg));
                }
            }
            model.setLastWifiSsid(wifiSsid);
        }
    }

    /**
     * A network counts as connected only with a non-null BSSID and supplicant state COMPLETED;
     * Android wraps the SSID in double quotes, which are stripped. Failures from getConnectionInfo
     * are recorded and leave the result "".
     */
    private String currentWifiSsid() {
        String ssid = "";

        if (model.isWifiModeEnabled()) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = null;

            try {wifiInfo = wifiManager.getConnectionInfo();}
            catch (SecurityException e) {FirebaseCrashlytics.getInstance().recordException(e);}
            catch (RuntimeException e) {FirebaseCrashlytics.getInstance().recordException(e);}


            if (wifiInfo != null && wifiInfo.getBSSID() != null && wifiInfo.getSupplicantState() == android.net.wifi.SupplicantState.COMPLETED)
                ssid = wifiInfo.getSSID().replace("\"", "");
        }
        return ssid;
    }

    /**
     * Each entry is parsed as hour and minute around the colon and placed on today's date; the
     * last entry, in sorted order, that is earlier than now wins. Example: ["18:00", "08:00"] at
     * 12:30 sorts to 08:00, 18:00, and returns "08:00". An entry without a colon or with
     * non-digits throws.
     */
    private String findLatestPassedTime(ArrayList<String> times) {
        String latest = null;
        ArrayList<String> sortedTimes = sortIgnoreCase(times);

        for (int i = 0; i < sortedTimes.size(); i++) {
            Calendar calendar = Calendar.getInstance();
            int hour = Integer.parseInt(sortedTimes.get(i).substring(0, sortedTimes.get(i).indexOf(":")));
            int minute = Integer.parseInt(sortedTimes.get(i).substring(sortedTimes.get(i).indexOf(":") + 1, sortedTimes.get(i).length()));

            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, minute);

            long time = calendar.getTimeInMillis();
            if (System.currentTimeMillis() > time) latest = sortedTimes.get(i);
        }

        return latest;
    }



    /**
     * Scans only the last 12 seconds of usage events and keeps the package of the final
     * MOVE_TO_FOREGROUND event. If nothing moved to the foreground in that window, or one of the
     * caught exceptions occurs, it returns "".
     */
    private String queryForegroundPackage() {
        String foregroundPackage = "";

        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);

        try {
            UsageEvents usageEvents = usageStatsManager.queryEvents(System.currentTimeMillis() - 12000, System.currentTimeMillis());
            UsageEvents.Event event = new UsageEvents.Event();

            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);

                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) foregroundPackage = event.getPackageName();
            }
            
        } catch (IllegalArgumentException | NullPointerException | ArrayIndexOutOfBoundsException e) {}

        return foregroundPackage;
    }



    /**
     * True when lock-on-screen-off is enabled and the app was last unlocked at or before the last
     * screen-off time.
     */
    private boolean isScreenOffLock(String packageName) {
        boolean isScreenOffLock = model.isLockOnScreenOff() && model.getUnlockTime(packageName) <= model.getScreenOffTime();
        return isScreenOffLock;
    }

    /**
     * An early return for the launcher already pending stops every 750 ms tick from restarting the
     * timer; a different launcher replaces the queued clear.
     */
    private void handleLauncherTransition(String packageName) {
        Log.d("LockServicePresenter", "handleLauncherTransition: " + packageName);
        if (pendingLauncherPackage.equals(packageName)) {
            Log.d("LockServicePresenter", "handleLauncherTransition: already pending");
            return;
        }

        cancelPendingClear();

        pendingLauncherPackage = packageName;

        // The clear is cancelled if a real app comes to the foreground within the delay
        pendingClearTask = () -> clearLastUnlockedPackage(packageName);
        Log.d("LockServicePresenter", "handleLauncherTransition: posting delayed clear");
        mainHandler.postDelayed(pendingClearTask, 500);
    }

    /**
     * Example: unlocked at 10,000 ms with a 5,000 ms relock delay, the app counts as expired once
     * the clock passes 15,000 ms.
     */
    private boolean isExceededDelay(String packageName) {
        long delay = model.getUnlockTime(packageName) + model.getRelockDelay();
        return System.currentTimeMillis() > delay;
    }

    /**
     * System UI, Play services, package installers, this app and any installed input method never
     * change the last unlocked package, so a keyboard or the notification shade does not re-arm
     * the lock. A failing input-method lookup is swallowed and treated as not ignored.
     */
    private boolean isIgnoredPackage(String packageName) {
        if (packageName == null || packageName.isEmpty() || packageName.equals("android") || packageName.equals("com.android.systemui") || packageName.equals("com.google.android.gms") || packageName.equals("com.google.android.packageinstaller") || packageName.equals("com.android.packageinstaller") || packageName.equals(context.getPackageName()))
            return true;
        
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                for (InputMethodInfo ime : imm.getInputMethodList()) {
                    if (ime.getPackageName().equals(packageName)) return true;
                }
            }
        } catch (Exception e) {}
        
        return false;
    }

    private boolean isLastUnlocked(String packageName) {
        return model.getLastUnlockedPackage().equals(packageName);
    }



    @Override
    public void setContext(Context context) {
        this.context = context;
        loadLauncherPackages();
    }

    @Override
    public void detachView() {
        cancelPendingClear();
        if (subscriptions != null && !subscriptions.isDisposed()) subscriptions.dispose();
    }

    @Override
    public void attachView(LockView lockView) {
        view = lockView;
    }

    @Override
    public void onServiceStarted() {
        if (subscriptions.size() > 0) return;

        final Disposable disposable = Observable.interval(750, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(task -> post(task)))
                .doOnNext(l -> onTick(l))
                .subscribe();

        subscriptions.add(disposable);
    }

    @Override
    public void showLockScreen(String packageName) {
        if (context == null) return;

        if (hasOverlayPermission()) {
            try {
                Intent intent = new Intent(context, LockActivity.class);
                intent.putExtra("Should_Finish_Activity", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("Package_Name", packageName);
                context.startActivity(intent);
            } catch (NullPointerException n) {
                n.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(n);
                showOverlayPermissionNotification();
            }

        } else showOverlayPermissionNotification();
    }

    @Override
    public synchronized void onPackageAllowed(String packageName) {
        Log.d("LockServicePresenter", "updateLastUnlockedPackage: " + packageName);
        if (isIgnoredPackage(packageName)) {
            Log.d("LockServicePresenter", "updateLastUnlockedPackage: ignored");
            return;
        }

        if (isLauncher(packageName)) {
            Log.d("LockServicePresenter", "updateLastUnlockedPackage: is launcher");
            handleLauncherTransition(packageName);
            return;
        }

        Log.d("LockServicePresenter", "updateLastUnlockedPackage: real app, cancelling launcher clear");
        cancelPendingClear();
        model.setLastUnlockedPackage(packageName);
    }

    @Override
    public boolean shouldRunInForeground() {
        return model.isFeatureEnabled();
    }

    @Override
    public boolean shouldShowLockScreen(String packageName) {
        boolean containsPackageName = model.isLocked(packageName);
        boolean isLastUnlocked = isLastUnlocked(packageName);
        boolean isExceededDelay = isExceededDelay(packageName);
        boolean isScreenOffStatus = isScreenOffLock(packageName);

        boolean ret = containsPackageName && !isLastUnlocked && (isExceededDelay || isScreenOffStatus);
        Log.d("LockServicePresenter", "shouldShowLockScreen: " + packageName + 
                " isLocked: " + containsPackageName + 
                " isLastUnlocked: " + isLastUnlocked + 
                " isExceededDelay: " + isExceededDelay + 
                " isScreenOffStatus: " + isScreenOffStatus + 
                " result: " + ret);
        return ret;
    }

    @Override
    public boolean shouldShowXiaomiHelp() {
        // Locale.ROOT keeps lowercasing independent of the device language.
        return Build.MANUFACTURER.toLowerCase(Locale.ROOT).equals("xiaomi");
    }




    public String currentForegroundPackage() {
        return queryForegroundPackage();
    }

    public boolean hasOverlayPermission() {return Settings.canDrawOverlays(context);}
}
