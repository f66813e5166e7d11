/*
 * Presents the list of launchable apps. loadApps queries launcher activities on an io thread and
 * saves packages not yet stored. Back on the main thread it sorts locked apps first, tells the
 * load listener and may start the lock service. AppsAdapter reads rows through getAppCount and
 * bindAppItem, and AppsFilter swaps the shown list through setApps. The adapter and load listener
 * are set from outside; a load that ends before setLoadListener is called tells no one.
 */
package com.bravofen.theapplock.mainscreen.apps;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Process;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.Filter;

import androidx.core.content.ContextCompat;

import com.bravofen.theapplock.R;
import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;
import com.bravofen.theapplock.mainscreen.apps.services.LockService;
import com.bravofen.theapplock.util.ConsentManager;
import com.bravofen.theapplock.util.DeviceInfoHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

class AppsPresenter implements AppsView {
  /**
   * Current rows, null until the first load; setApps swaps in a filtered list, so this does not
   * always hold every app.
   */
  private List<ApplicationDetails> apps;
  private AppsAdapter adapter;
  private AppsFragmentView loadListener;
  private Context context;
  private DeviceInfoHelper permissionHelper;
  private AppLockRepository repository;
  private ConsentManager preferences;
  private PackageManager packageManager;
  /**
   * Usage stats keyed by package name, filled once in the constructor and left null below Lollipop
   * or without usage access.
   */
  private Map<String, UsageStats> usageStats;

  /**
   * Holds the load subscription so dispose can cancel it; once this is disposed, any later load
   * added here is disposed at once.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  AppsPresenter(AppLockRepository repository, Context context, DeviceInfoHelper helper,
      ConsentManager preferences) {
    this.repository = repository;
    this.context = context;
    this.permissionHelper = helper;
    this.preferences = preferences;
    this.packageManager = context.getPackageManager();

    loadUsageStats();
  }

  private Single<List<ApplicationDetails>> loadInstalledApps(final Context context) {
    return Single.fromCallable(new Callable<List<ApplicationDetails>>() {
      @Override public List<ApplicationDetails> call() {
        packageManager = context.getPackageManager();

        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        if (packageManager != null) {
          // There is one ResolveInfo per launcher activity, so a package with two launcher
          // activities yields two rows, though its details are saved once.
          List<ResolveInfo> allApps = packageManager.queryIntentActivities(mainIntent, 0);

          Log.d(getClass().getSimpleName(), "Resolve Info Apps List Size : " + allApps.size());

          List<ApplicationDetails> tempApps = new ArrayList<>();
          for (ResolveInfo resolve : allApps) {
            ApplicationDetails details = new ApplicationDetails();

            details.appPackageName = resolve.activityInfo.packageName;
            details.appName = resolve.loadLabel(packageManager).toString();

            // This app itself is never listed
            if (!(details.appPackageName.equals("com.bravofen.theapplock"))) {
              // Saving only unseen packages keeps repeated loads from writing the same app again.
              if (!repository.isAppSaved(details.appPackageName)) {
                repository.saveAppDetails(details);
              }
              details.isLocked = repository.isAppLocked(details.appPackageName);
              tempApps.add(details);
            }
          }

          return tempApps;
        }

        return null;
      }
    });
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP) private void loadUsageStats() {
    Log.d(AppsPresenter.class.getSimpleName(), "Querying Usage Stats");

    // usageStats stays null unless the device runs Lollipop or later and usage access is granted.
    if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
      if (hasUsageStatsPermission()) {
        usageStats = permissionHelper.getUsageStats();
      }
    }

    Log.d(AppsPresenter.class.getSimpleName(), "Completed Querying Usage Stats");
  }

  private DisposableSingleObserver<List<ApplicationDetails>> createLoadObserver() {
    return new DisposableSingleObserver<List<ApplicationDetails>>() {

      @Override public void onSuccess(List<ApplicationDetails> value) {
        if (value != null) {
          apps = value;

          // Sorting by name and then by lock state relies on Collections.sort being stable: locked
          // apps end up first and each group stays alphabetical, e.g. [Art, Mail(locked),
          // Zip(locked)] becomes [Mail, Zip, Art]. Swapping the two calls would leave the list
          // plainly alphabetical.
          sortByName();
          sortByLocked();

          if (loadListener != null) {
            loadListener.onAppsLoaded();
          }

          checkLockService();
        }
      }

      // Failures are only printed; apps keeps its previous value and the listener is not told.
      @Override public void onError(Throwable e) {
        e.printStackTrace();
      }
    };
  }

  /**
   * Counts isLocked flags taken at load time, not the repository's current state.
   */
  private int countLockedApps() {
    int pressedCount = 0;
    if (apps != null) {
      for (int position = 0; position < apps.size(); position++) {
        if (apps.get(position).isLocked) {
          pressedCount++;
        }
      }
    }

    return pressedCount;
  }

  private void sortByLocked() {
    if (apps != null) {
      Collections.sort(apps, new Comparator<ApplicationDetails>() {
        @Override public int compare(ApplicationDetails details1, ApplicationDetails details2) {
          // The arguments are reversed so true sorts before false: a locked details2 against an
          // unlocked details1 gives a positive result, which places details1 after it.
          return Boolean.valueOf(details2.isLocked).compareTo(details1.isLocked);
        }
      });
    }
  }

  private void sortByName() {
    if (apps != null) {
      Collections.sort(apps, new Comparator<ApplicationDetails>() {
        @Override public int compare(ApplicationDetails details1, ApplicationDetails details2) {
          return details1.appName.compareToIgnoreCase(details2.appName);
        }
      });
    }
  }

  @Override public void dispose() {
    if (disposables != null && !disposables.isDisposed()) {
      disposables.dispose();
    }
  }

  @Override public void bindAppItem(int position, AppItemView appItemView) {
    if (apps != null) {
      // position comes from the adapter and must be below getAppCount, which reads this same list.
      ApplicationDetails details = apps.get(position);

      appItemView.setAppName(details.appName);
      appItemView.setIcon(getAppIcon(details.appPackageName));
      appItemView.setPackageName(details.appPackageName);
      appItemView.setContext(context);
      // Lock state is read from the repository on each bind rather than from details.isLocked, so
      // a row shows changes made after loading.
      appItemView.setLocked(repository.isAppLocked(details.appPackageName));

      // Without usage stats, no last-used text is set for the row.
      if ((usageStats != null) && (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP)) {
        try {
          // A package missing from the map gives null, and getLastTimeUsed then throws; the catch
          // below shows the generic hint instead.
          UsageStats stats = usageStats.get(details.appPackageName);
          long time = stats.getLastTimeUsed();

          // A positive time is rendered relative to now, such as "1 hour ago", and placed into the
          // hint format; zero or less falls back to the generic hint.
          if (time > 0) {
            String lastUsedTimeString =
                DateUtils.getRelativeTimeSpanString(context, time, true).toString();

            appItemView.setLastUsedText(
                String.format(context.getString(R.string.last_used_hint_string),
                    lastUsedTimeString));
          } else {
            appItemView.setLastUsedText(context.getString(R.string.generic_last_used_hint_string));
          }
        } catch (Exception e) {
          e.printStackTrace();

          appItemView.setLastUsedText(context.getString(R.string.generic_last_used_hint_string));
        }
      }
    }
  }

  @Override public void setLoadListener(AppsFragmentView loadListener) {
    this.loadListener = loadListener;
  }

  @Override public void setAdapter(AppsAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void setPinCode(String value) {
    repository.setPinCode(value);
  }

  /**
   * AppsFilter calls this with its result; the new list becomes the source for count and binding,
   * and the adapter is refreshed.
   */
  @Override public void setApps(List<ApplicationDetails> details) {
    apps = details;

    notifyDataChanged();
  }

  @Override public void setLockEnabled(boolean value) {
    repository.setLockEnabled(value);
  }

  @Override public int getAppCount() {
    if (apps != null) {
      return apps.size();
    }
    return 0;
  }

  /**
   * Resolves the package's launcher activity to load its icon; for a package with no such
   * activity, resolveActivity returns null, the next call throws, and null is returned.
   */
  public Drawable getAppIcon(String packageName) {
    Intent mainIntent = new Intent(Intent.ACTION_MAIN);
    mainIntent.setPackage(packageName);
    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

    try {
      if (packageManager != null) {
        ResolveInfo resolveInfo = packageManager.resolveActivity(mainIntent, 0);
        return resolveInfo.loadIcon(packageManager);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  /**
   * Each call builds a new filter over whatever list apps holds at that moment.
   */
  @Override public Filter getFilter() {
    return new AppsFilter(apps, packageManager, this);
  }

  @TargetApi(Build.VERSION_CODES.M) @Override public boolean canDrawOverlays() {
    // Settings.canDrawOverlays exists only from Marshmallow; at API 22 and below, overlay drawing
    // is treated as granted.
    if (VERSION.SDK_INT <= VERSION_CODES.LOLLIPOP_MR1) {
      return true;
    }

    return Settings.canDrawOverlays(context);
  }

  @Override public void notifyDataChanged() {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override public void notifyLoadListener() {
    // Requires setLoadListener to have been called first, because loadListener is not null-checked
    // here.
    loadListener.showAutoStartHint();
  }

  @Override public boolean hasUsageAccess() {
    return preferences.shouldShowAds();
  }

  @Override public void startLockService() {
    // From Oreo a background app must use startForegroundService, and the started service must
    // then call startForeground.
    if (VERSION.SDK_INT >= VERSION_CODES.O) {
      ContextCompat.startForegroundService(context, new Intent(context, LockService.class));
    } else {
      context.startService(new Intent(context, LockService.class));
    }
  }

  @TargetApi(VERSION_CODES.LOLLIPOP) @Override public boolean hasUsageStatsPermission() {
    AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
    // Checks the usage-stats app op for this app's uid; only MODE_ALLOWED counts, so a default or
    // ignored mode returns false.
    int mode =
        manager.checkOpNoThrow("android:get_usage_stats", Process.myUid(), context.getPackageName());
    return mode == AppOpsManager.MODE_ALLOWED;
  }

  @Override public boolean isLockEnabled() {
    return repository.isLockEnabled();
  }

  @Override public void loadApps() {
    // The query runs on an io thread, and the result arrives on the main thread, where the list
    // and adapter may be touched.
    Single<List<ApplicationDetails>> operation = loadInstalledApps(context).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    DisposableSingleObserver<List<ApplicationDetails>> loadObserver = createLoadObserver();
    operation.subscribeWith(loadObserver);
    this.disposables.add(loadObserver);
  }

  public void checkLockService() {
    // Before Lollipop the service starts if any app is locked; from Lollipop it also needs
    // usage-stats permission.
    if (VERSION.SDK_INT < VERSION_CODES.LOLLIPOP) {
      if (countLockedApps() > 0) {
        startLockService();
      }
    } else if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
      if (hasUsageStatsPermission()) {
        if (countLockedApps() > 0) {
          startLockService();
        }
      }
    }
  }
}
