/*
 * Decides on each monitoring tick whether the foreground app must be covered by the lock screen,
 * and switches the active profile when a scheduled time passes or the Wi-Fi network changes. The
 * refresh methods cache the foreground package and the Wi-Fi SSID in fields. refreshLockState then
 * works from those cached values, so a value stays stale until the next refresh. Persistent state
 * lives in the LockPreferences store. setContext and setListener must be called before monitoring
 * starts, because the checks use the context and the listener without testing them for null.
 */
package com.bravofen.theapplock.mainscreen.apps.services;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.lockactivity.LockActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

class LockServicePresenter implements LockManager {

    private Context context;
    private LockPreferences profileStore;
    private LockEventListener notifier;
    /**
     * Stays empty until the first refresh, and detection also leaves it empty when it fails.
     */
    private String currentForegroundApp = "";
    /**
     * Empty means not connected, no locked packages, or not yet refreshed. checkNetworkChange
     * handles empty as its own case.
     */
    private String currentWifiSsid = "";
    /**
     * Starts at construction time, so the overlay notification is held back for the first 10
     * seconds after the presenter is created.
     */
    private long lastOverlayNotifyTime = System.currentTimeMillis();
    private g.b.j.a_2 subscriptions = new g.b.j.a_2();

    LockServicePresenter(LockPreferences profileStore) {
        this.profileStore = profileStore;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setListener(LockEventListener listener) {
        this.notifier = listener;
    }

    @Override
    public void stopMonitoring() {
        if (subscriptions != null && !subscriptions.i()) {
            subscriptions.e();
        }
    }

    @Override
    public void startMonitoring() {
        // Polls the foreground app and the Wi-Fi state every 750 ms
        g.b.j.b_2 subscription = g.b.b_2.a(750L, TimeUnit.MILLISECONDS)
                .a(new IdConsumer(this))
                .a(new CountConsumer(this))
                .a(new TimestampConsumer(this))
                .a(g.b.o.a_2.a())
                .a();
        subscriptions.b(subscription);
    }

    @Override
    public boolean isLockServiceEnabled() {
        return profileStore.isLockServiceEnabled();
    }

    @Override
    public boolean isXiaomiDevice() {
        // Lowercases the manufacturer first, so the match ignores case.
        return Build.MANUFACTURER.toLowerCase().equals("xiaomi");
    }

    /**
     * Returns the last entry, in sorted order, whose time today has already passed, or null when
     * none has passed or the list is empty. The list passed in is sorted in place.
     */
    private String findLatestPassedSchedule(ArrayList<String> timeList) {
        String latestTimeString = null;
        sortIgnoreCase(timeList);
        for (int i = 0; i < timeList.size(); i++) {
            Calendar scheduledCalendar = Calendar.getInstance();
            // Each entry must hold a colon with an integer on both sides, or the parsing throws.
            int hours = Integer.parseInt(timeList.get(i).substring(0, timeList.get(i).indexOf(":")));
            int minutes = Integer.parseInt(timeList.get(i).substring(timeList.get(i).indexOf(":") + 1, timeList.get(i).length()));
            // Only the hour and minute are replaced, so seconds and milliseconds stay those of the
            // current moment.
            scheduledCalendar.set(scheduledCalendar.get(Calendar.YEAR),
                    scheduledCalendar.get(Calendar.MONTH),
                    scheduledCalendar.get(Calendar.DATE),
                    hours,
                    minutes);
            long scheduledMilli = scheduledCalendar.getTimeInMillis();
            // A later passed entry overwrites an earlier one. Example: with 08:00 and 13:30 at
            // 12:00, only 08:00 has passed, so 08:00 is returned.
            if (System.currentTimeMillis() > scheduledMilli) {
                latestTimeString = timeList.get(i);
            }
        }
        return latestTimeString;
    }

    /**
     * Sorts in place and returns the same list. A null list is passed back untouched.
     */
    private ArrayList<String> sortIgnoreCase(ArrayList<String> list) {
        if (list != null) {
            Collections.sort(list, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return o1.compareToIgnoreCase(o2);
                }
            });
        }
        return list;
    }

    /**
     * The Long argument is not used. The check runs on the cached package and SSID.
     */
    public void refreshLockState(Long aLong) {
        checkCurrentApp();
    }

    /**
     * Stores the detected package, which is empty when detection fails, for the next lock check.
     */
    public void refreshForegroundApp(Long aLong) {
        String currentApp = getForegroundApp();
        currentForegroundApp = currentApp;
    }

    public void refreshWifiSsid(Long aLong) {
        currentWifiSsid = getCurrentWifiSsid();
    }

    private boolean isWithinAllowedWindow(String packageName) {
        // True only when Wi-Fi locking is on and the package's stored timeout value is not later
        // than the last lock time.
        return profileStore.isWifiLockEnabled()
                && profileStore.getTimeoutFor(packageName) <= profileStore.getLastLockTime();
    }

    private boolean isTimeoutExpired(String packageName) {
        // Example: a stored value of 1000 plus a lock timeout of 5000 gives 6000, so the check
        // passes once the clock is past 6000 ms.
        long timeoutEnd = profileStore.getTimeoutFor(packageName) + profileStore.getLockTimeout();
        return System.currentTimeMillis() > timeoutEnd;
    }

    private boolean isCurrentPackage(String packageName) {
        // Compares the package with the value the store returns from getLockPassword. A match
        // keeps the package from being locked.
        return profileStore.getLockPassword().equals(packageName);
    }

    private boolean shouldLock(String packageName) {
        // All three must hold: the package is marked locked, it is not excluded by the match
        // above, and either its timeout has run out or the window check passes.
        return profileStore.isPackageLocked(packageName)
                && !isCurrentPackage(packageName)
                && (isTimeoutExpired(packageName) || isWithinAllowedWindow(packageName));
    }

    private void checkCurrentApp() {
        if (shouldLock(currentForegroundApp)) {
            showLockScreen(currentForegroundApp);
        } else {
            profileStore.setCurrentProfile(currentForegroundApp);
        }
        // Schedule and network checks run on every call, whether or not the lock screen was shown.
        checkScheduleChange();
        checkNetworkChange();
    }

    private void checkScheduleChange() {
        // A null result means no scheduled time has passed yet today, so nothing switches.
        String latestTimeString = findLatestPassedSchedule(profileStore.getLockedPackages());
        if (latestTimeString != null) {
            if (!latestTimeString.equals(profileStore.getLockType())) {
                // The profile is switched first, then the time string is stored, and the
                // notification shows the profile name that switchProfile returned.
                String profileName = profileStore.switchProfile(latestTimeString);
                profileStore.lockPackage(latestTimeString);
                String smsNotificationFormat = context.getString(R.string.manage_profile_notification_for_profile_change);
                notifier.showNotification(String.format(smsNotificationFormat, profileName));
            }
        }
    }

    private void checkNetworkChange() {
        String networkProfile = profileStore.getProfileName();
        // Nothing happens while the stored profile name matches the cached SSID.
        if (!networkProfile.equals(currentWifiSsid)) {
            // An empty SSID takes the disconnected path and looks up a profile by the stored name
            // instead of by SSID.
            if (currentWifiSsid.equals("")) {
                String appProfile = profileStore.getPackageLabel(networkProfile);
                // An empty lookup result skips both applying the profile and notifying.
                if (!appProfile.equals("")) {
                    profileStore.applyProfile(appProfile);
                    String smsNotificationFormat = context.getString(R.string.manage_profile_notification_for_profile_change);
                    notifier.showNotification(String.format(smsNotificationFormat, appProfile));
                }
            } else {
                String appProfile = profileStore.getLockTypeFor(currentWifiSsid);
                if (!appProfile.equals("")) {
                    profileStore.applyProfile(appProfile);
                    String smsNotificationFormat = context.getString(R.string.manage_profile_notification_for_profile_change);
                    notifier.showNotification(String.format(smsNotificationFormat, appProfile));
                }
            }
            // Runs in both branches even when no profile was applied. With an empty SSID the empty
            // string is passed.
            profileStore.unlockPackage(currentWifiSsid);
        }
    }

    private String getCurrentWifiSsid() {
        String wifiMacAddress = "";
        // Wi-Fi is queried only while hasLockedPackages reports true. Otherwise the result stays
        // empty.
        if (profileStore.hasLockedPackages()) {
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = null;
            try {
                wifiInfo = wifiMgr.getConnectionInfo();
            } catch (SecurityException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (RuntimeException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            // A null BSSID counts as not connected.
            if (wifiInfo != null && wifiInfo.getBSSID() != null) {
                if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) { //If connected get the current network's ssid
                    // Android wraps a readable SSID in double quotes, so "Home" becomes Home.
                    wifiMacAddress = wifiInfo.getSSID().replace("\"", "");
                }
            }
        }
        return wifiMacAddress;
    }

    public String getForegroundApp() {
        String currentApp = "";
        // Lollipop and later read usage events. Older versions read the top running task.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            currentApp = getUsageStatsForegroundApp();
        } else {
            currentApp = getRunningTaskPackage();
        }
        return currentApp;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private String getUsageStatsForegroundApp() {
        String currentApp = "";
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long time = System.currentTimeMillis();
        UsageEvents usageEvents;
        try {
            // Reads only events from the last 12 seconds (12000 ms). If the app came to the front
            // earlier, no event is found and the result is empty.
            usageEvents = usm.queryEvents(time - 1000 * 12, time);
            // One Event object is reused and refilled for each event.
            android.app.usage.UsageEvents.Event usageEvent = new android.app.usage.UsageEvents.Event();
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(usageEvent);
                // The last foreground event in the window wins. If an exception interrupts the
                // loop, whatever was found so far is returned.
                if (usageEvent.getEventType() == android.app.usage.UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    currentApp = usageEvent.getPackageName();
                }
            }
        } catch (IllegalArgumentException | NullPointerException | ArrayIndexOutOfBoundsException e) {
            // falls back to an empty package name
        }
        return currentApp;
    }

    private String getRunningTaskPackage() {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String currentApp = "";
        try {
            // Takes the top activity of the most recent task. An empty task list throws inside the
            // try and gives an empty result.
            currentApp = mActivityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
        } catch (RuntimeException e) {
            // falls back to an empty package name
        }
        return currentApp;
    }

    @TargetApi(23)
    public boolean canDrawOverlays() {
        // On API 22 and below there is no runtime overlay check, so the permission is treated as
        // granted.
        return Build.VERSION.SDK_INT <= 22 || Settings.canDrawOverlays(context);
    }

    public void showLockScreen(String lockedPackageName) {
        // Does nothing before setContext has been called.
        if (context != null) {
            if (canDrawOverlays()) {
                try {
                    Intent intent = new Intent(context, LockActivity.class);
                    intent.putExtra("Should_Finish_Activity", true);
                    // NEW_TASK is required to start an activity from a non-Activity context such
                    // as a service.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("Package_Name", lockedPackageName);
                    context.startActivity(intent);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        showOverlayPermissionNotification();
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showOverlayPermissionNotification();
                }
            }
        }
    }

    private void showOverlayPermissionNotification() {
        // Allows at most one notification per 10 seconds. Example: last shown at 1000 ms and now
        // 8000 ms gives 7000 < 10000, so the method returns early.
        if ((System.currentTimeMillis() - lastOverlayNotifyTime) < TimeUnit.SECONDS.toMillis(10)) {
            return;
        }
        NotificationCompat.Builder notificationBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            String importantChannelId = "Important Info Notification Channel ID";
            // Oreo and later require a channel. The same fixed channel ID is passed on every call.
            NotificationChannel notificationChannel = new NotificationChannel(importantChannelId, "Important Notification", importance);
            notificationChannel.setDescription("Important App Notifications");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new NotificationCompat.Builder(context, importantChannelId);
            NotificationCompat.b_2 bigTextStyle = new NotificationCompat.b_2();
            bigTextStyle.a(context.getString(R.string.overlay_permission_hint_text));
            notificationBuilder.a(bigTextStyle);
        } else {
            notificationBuilder = new NotificationCompat.Builder(context);
        }
        // Opens this app's own overlay-permission settings page in a fresh task.
        Intent overlaySetting = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        overlaySetting.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The current time, truncated to int, serves as the request code. CANCEL_CURRENT replaces
        // any pending intent with the same code.
        int notificationId = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, overlaySetting, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.c(R.drawable.icon_notification);
        notificationBuilder.b(context.getString(R.string.app_name));
        notificationBuilder.a(true);
        notificationBuilder.a(1);
        notificationBuilder.a((CharSequence) context.getString(R.string.overlay_permission_hint_text));
        notificationBuilder.a(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed ID 1020 makes each new notification replace the previous one instead of
        // stacking.
        notificationManager.notify(1020, notificationBuilder.a());
        // The timestamp moves only after a notification is actually posted.
        lastOverlayNotifyTime = System.currentTimeMillis();
    }
}
