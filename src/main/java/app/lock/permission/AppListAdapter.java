/*
 * Presents the device's launchable apps for locking and acts as the data source for a list
 * adapter. loadApps queries launcher activities on an IO thread and registers unseen packages in
 * the LockStore. Back on the main thread it stores the result, sorts it with locked apps first,
 * notifies the callback and may start LockService. bindView reads rows by position from the
 * current list; setItems can replace that list with filtered results, while allApps keeps the full
 * load for new filters. Usage stats are read once in the constructor, and the lock state shown in
 * a row is read live from the LockStore.
 */
package app.lock.permission;

import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.Filter;

import app.lock.feature.ConsentManager;
import app.lock.feature.DeviceInfo;

import com.bravofen.theapplock.R;
import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;
import com.bravofen.theapplock.mainscreen.apps.services.LockService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.core.content.ContextCompat;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

class AppListAdapter implements AppListPresenter {
    /**
     * Holds the load subscription so cancelQuery can drop it; clear leaves the container usable
     * for later loads.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private LockStore lockStore;
    private ConsentManager listener;
    private DeviceInfo helper;
    /**
     * apps is the list rows are bound from; allApps is the full result of the last load. Right
     * after a load both refer to the same list object, so sorting apps also reorders allApps.
     */
    private List<ApplicationDetails> apps;
    private List<ApplicationDetails> allApps;
    private PackageManager packageManager;
    private AppListCallback callback;
    private AppListAdapter2 adapter;
    private Context context;
    /**
     * Last-used stats keyed by package name. This stays null when usage access was not granted at
     * construction, and then rows get no usage text.
     */
    private Map<String, UsageStats> usageStats;

    AppListAdapter(LockStore lockStore, Context context, DeviceInfo consentManager, ConsentManager manager) {
        this.lockStore = lockStore;
        this.context = context;
        this.helper = consentManager;
        this.listener = manager;
        this.packageManager = context.getPackageManager();
        // Stats are fetched synchronously in the constructor, so usage access granted later is not
        // picked up by this instance.
        loadUsageStats();
    }

    private void loadUsageStats() {
        Log.d(getClass().getSimpleName(), "Querying Usage Stats");
        if (hasUsageStatsPermission()) {
            this.usageStats = this.helper.getUsageStats();
        }
        Log.d(getClass().getSimpleName(), "Completed Querying Usage Stats");
    }

    private Single<List<ApplicationDetails>> queryLaunchableApps(final Context context) {
        return Single.fromCallable(new Callable<List<ApplicationDetails>>() {
            @Override
            public List<ApplicationDetails> call() {
                // Reassigns the shared field from the given context on whatever thread the Single
                // runs on; loadApps runs it on the IO scheduler.
                packageManager = context.getPackageManager();
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.LAUNCHER");
                if (packageManager != null) {

                    // Flag 0 returns every activity matching MAIN plus LAUNCHER. A package with
                    // several launcher activities yields one entry per activity.
                    List<ResolveInfo> systemApps = packageManager.queryIntentActivities(intent, 0);
                    Log.d(getClass().getSimpleName(), "Resolve Info Apps List Size : " + systemApps.size());
                    List<ApplicationDetails> userApps = new ArrayList<>();

                    for (Iterator<ResolveInfo> it = systemApps.iterator(); it.hasNext(); ) {
                        ResolveInfo resolveInfo = it.next();
                        ApplicationDetails getApp = new ApplicationDetails();
                        getApp.appPackageName = resolveInfo.activityInfo.packageName;
                        getApp.appName = resolveInfo.loadLabel(packageManager).toString();
                        // The app itself is left out of the list
                        if (!getApp.appPackageName.equals(context.getPackageName())) {
                            // New packages are saved first, so isAppLocked on the next step
                            // queries a package the store already holds.
                            if (!lockStore.isAppStored(getApp.appPackageName)) {
                                lockStore.saveApplication(getApp);
                            }
                            // isLocked is a snapshot taken at load time. countLocked and the
                            // locked-first sort use it, while bindView asks the store again.
                            getApp.isLocked = lockStore.isAppLocked(getApp.appPackageName);
                            userApps.add(getApp);
                        }
                    }
                    return userApps;
                }
                // In RxJava 2 a null result from fromCallable reaches onError as a
                // NullPointerException, so this path ends in a printed stack trace and no list.
                return null;
            }
        });
    }

    private DisposableSingleObserver<List<ApplicationDetails>> createObserver() {
        return new DisposableSingleObserver<List<ApplicationDetails>>() {
            @Override
            public void onSuccess(List<ApplicationDetails> obj) {
                handleApps(obj);
            }

            public void handleApps(List<ApplicationDetails> apps) {
                if (apps != null) {
                    AppListAdapter.this.apps = apps;
                    // Both fields share the sorted list, so filters built later start from the
                    // sorted full result.
                    allApps = apps;
                    // Sorted by name, then locked apps are moved to the top
                    applyNameSort();
                    // Collections.sort is stable, so this second pass keeps names alphabetical
                    // inside each group. For example, b (unlocked), A (locked), c (locked) becomes
                    // A, b, c after the name sort and then A, c, b.
                    applyLockedSort();
                    if (callback != null) {
                        callback.onLoadFinish();
                    }
                    startServiceIfNeeded();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors are only printed; onLoadFinish is not called, so the screen gets no
                // finish signal for this load.
                throwable.printStackTrace();
            }
        };
    }

    /**
     * Counts the isLocked flags cached at load time over the current, possibly filtered, list.
     * Toggles made since then through selectPackage are not reflected until the next load.
     */
    private int countLocked() {
        if (apps != null) {
            int count = 0;
            for (int i = 0; i < apps.size(); i++) {
                if (apps.get(i).isLocked) {
                    count++;
                }
            }
            return count;
        }
        return 0;
    }

    private void applyLockedSort() {
        if (apps != null) {
            Collections.sort(apps, new Comparator<ApplicationDetails>() {
                @Override
                public int compare(ApplicationDetails appA2, ApplicationDetails appB2) {
                    // Arguments are reversed so that true sorts before false. A locked appA
                    // against an unlocked appB gives false.compareTo(true), which is -1, so appA
                    // comes first.
                    return Boolean.valueOf(appB2.isLocked).compareTo(appA2.isLocked);
                }
            });
        }
    }

    private void applyNameSort() {
        if (apps != null) {
            Collections.sort(apps, new Comparator<ApplicationDetails>() {
                @Override
                public int compare(ApplicationDetails appA, ApplicationDetails appB) {
                    // Case-insensitive, so alarm sorts before Browser; equal names keep their load
                    // order because the sort is stable.
                    return appA.appName.compareToIgnoreCase(appB.appName);
                }
            });
        }
    }

    /**
     * Resolves the package's launcher activity and loads that activity's icon. When no launcher
     * activity matches, resolveActivity returns null, the next call throws, and the catch returns
     * null, so a row can receive a null icon.
     */
    public Drawable getAppIcon(String packageName) {
        Intent getAppIntent = new Intent("android.intent.action.MAIN");
        getAppIntent.setPackage(packageName);
        getAppIntent.addCategory("android.intent.category.LAUNCHER");
        try {
            if (packageManager != null)
                return packageManager.resolveActivity(getAppIntent, 0).loadIcon(packageManager);
            else
                return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void startServiceIfNeeded() {
        // Requires usage access plus at least one locked app in the current list; with none locked
        // the service is not started here.
        if (hasUsageStatsPermission() && countLocked() > 0) {
            startLockService();
        }
    }

    @Override
    public int getItemCount() {
        if (apps != null) {
            return apps.size();
        }
        return 0;
    }

    @Override
    public void cancelQuery() {
        // clear disposes the running load, so its result never reaches handleApps, yet the
        // container still accepts the next loadApps subscription.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }

    @Override
    public boolean canDrawOverlays() {
        return Settings.canDrawOverlays(context);
    }

    @Override
    public boolean isAccessEnabled() {
        return this.helper.isIgnoringBatteryOptimizations();
    }


    @Override
    public Filter getFilter() {
        // Builds a new filter over the full loaded list on each call, so a wider query brings rows
        // back.
        return new AppListFilter(allApps, packageManager, this);
    }

    @Override
    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(AppListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void startLoad() {
        // Precondition: setCallback must already have been called, because this dereferences
        // callback directly.
        this.callback.onLoadStart();
    }

    @Override
    public boolean isServiceReady() {
        return helper.isAccessibilityServiceEnabled();
    }

    @Override
    public boolean isConsentRequired() {
        return listener.isConsentRequired();
    }

    @Override
    public void setCallback(AppListCallback appListCallback) {
        this.callback = appListCallback;
    }

    @Override
    public void startLockService() {
        // From API 26 a service started from the background must be started as a foreground
        // service, which ContextCompat does. The service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= 26) {
            ContextCompat.startForegroundService(context, new Intent(context, LockService.class));
        } else {
            context.startService(new Intent(context, LockService.class));
        }
    }

    @Override
    public void setItems(List<ApplicationDetails> items) {
        // Replaces only the displayed list and leaves allApps intact, so a later filter can still
        // reach every loaded app.
        apps = items;
        notifyDataChanged();
    }

    @Override
    public void selectPackage(String packageName) {
        // Delegates to the store, whose implementation calls the repository's toggleAppLock. The
        // cached isLocked flags in apps are not updated.
        lockStore.setTargetPackage(packageName);
    }

    @Override
    public void bindView(final int position, final AppItemView viewHolder) {
        if (apps != null) {
            // position must fall within the current list; an out-of-range position throws from
            // List.get.
            ApplicationDetails appDetails = apps.get(position);
            viewHolder.setAppName(appDetails.appName);
            viewHolder.setIcon(getAppIcon(appDetails.appPackageName));
            viewHolder.setPackageName(appDetails.appPackageName);
            viewHolder.setContext(context);

            // The store is asked on every bind, so a row shows a toggle made since the load even
            // though the cached flag does not.
            viewHolder.setLocked(lockStore.isAppLocked(appDetails.appPackageName));

            if (usageStats != null) {
                try {
                    UsageStats appUsageStats = usageStats.get(appDetails.appPackageName);
                    if (appUsageStats != null) {
                        long timeInForeground = appUsageStats.getLastTimeUsed();
                        // A last-used time of 0 or less is shown as not used. Otherwise the time
                        // becomes a relative span, such as 1 hour ago for an hour-old timestamp,
                        // inserted into the usage format string.
                        if (timeInForeground > 0) {
                            String timeStr = DateUtils.getRelativeTimeSpanString(context, timeInForeground, true).toString();
                            viewHolder.setUsageText(String.format(context.getString(R.string.app_usage_filter_string), timeStr));
                        } else {
                            viewHolder.setUsageText(context.getString(R.string.app_not_used));
                        }
                    } else {
                        viewHolder.setUsageText(context.getString(R.string.app_not_used));
                    }
                } catch (Exception e) {
                    // Any failure while reading or formatting falls back to the not-used text
                    // instead of leaving the row without usage text.
                    e.printStackTrace();
                    viewHolder.setUsageText(context.getString(R.string.app_not_used));
                }
            }
        }
    }

    @Override
    public boolean hasUsageStatsPermission() {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Checks the usage-stats app op for this app's own uid and package without throwing. Only
        // MODE_ALLOWED counts, so MODE_DEFAULT and MODE_IGNORED both return false.
        int mode = appOpsManager.checkOpNoThrow("android:get_usage_stats", Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    @Override
    public boolean isLockEnabled() {
        return lockStore.isLockEnabled();
    }

    @Override
    public void loadApps() {
        // The query runs on the IO scheduler and the observer on the main thread, so handleApps
        // can touch the adapter and callback directly.
        Disposable dis = queryLaunchableApps(context).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(createObserver());
        disposables.add(dis);
    }

    @Override
    public void setLockEnabled(boolean isChecked) {
        lockStore.setLockEnabled(isChecked);
    }
}
