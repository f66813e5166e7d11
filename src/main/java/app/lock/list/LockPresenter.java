/*
 * Holds the state behind the lock list: the app list from the store, the package names locked in
 * the edited profile, and that profile's key. loadProfile fills the locked set, and loadApps
 * fetches the apps and orders them so locked ones lead. bindRow pushes one app into a row,
 * toggleLocked edits the set in memory, and saveLocks writes it under profileKey and then empties
 * it. loadProfile must run before loadApps, because the locked-first order reads lockedPackages
 * only at load time.
 */
package app.lock.list;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class LockPresenter implements LockListPresenter {

  private PackageManager packageManager;
  /**
   * Null until loadApps runs; getCount, bindRow and the sorts then treat the list as empty.
   */
  private List apps;
  /**
   * toggleLocked keeps each name at most once. contains is a linear scan.
   */
  private ArrayList lockedPackages = new ArrayList<>();
  private LockEventListener listener;
  private LockedAppsStore store;
  private String profileKey;

  LockPresenter(LockedAppsStore store, Context context) {
    this.store = store;
    this.packageManager = context.getPackageManager();
  }

  /**
   * Resolves the package's launcher activity and loads its icon. Returns null when there is no
   * PackageManager, or when resolving or loading throws.
   */
  private Drawable loadAppIcon(String appPackageName) {
    Intent mainIntent = new Intent(Intent.ACTION_MAIN);
    mainIntent.setPackage(appPackageName);
    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
    Drawable d = null;
    try {
      if (packageManager != null) {
        ResolveInfo resolveInfo = packageManager.resolveActivity(mainIntent, 0);
        d = resolveInfo.loadIcon(packageManager);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return d;
  }

  /**
   * Locked packages go first. Collections.sort is stable, so after sortByName each group stays
   * alphabetical: with Maps locked and Camera and Notes unlocked, the order is Maps, Camera,
   * Notes.
   */
  private void sortByLocked() {
    if (apps != null) {
      Collections.sort(apps, new Comparator<ApplicationDetails>() {
        @Override public int compare(ApplicationDetails entryLeft, ApplicationDetails entryRight) {
          return Boolean.valueOf(lockedPackages.contains(entryRight.appPackageName))
              .compareTo(lockedPackages.contains(entryLeft.appPackageName));
        }
      });
    }
  }

  private void sortByName() {
    if (apps != null) {
      Collections.sort(apps, new Comparator<ApplicationDetails>() {
        @Override public int compare(ApplicationDetails entryLeft, ApplicationDetails entryRight) {
          // Ignores case, so "zoom" and "Zebra" sort as Zebra, zoom.
          return entryLeft.appName.compareToIgnoreCase(entryRight.appName);
        }
      });
    }
  }

  @Override public int getCount() {
    return apps != null ? apps.size() : 0;
  }

  @Override public void setProfileKey(String profileKey) {
    this.profileKey = profileKey;
  }

  /**
   * position must lie in 0..getCount()-1. The lock state is set on every bind, which overwrites
   * whatever a recycled holder showed.
   */
  @Override public void bindRow(int position, LockRowView rowView) {
    if (apps != null) {
      ApplicationDetails appDetails = (ApplicationDetails) apps.get(position);
      rowView.setAppName(appDetails.appName);
      rowView.setIcon(loadAppIcon(appDetails.appPackageName));
      rowView.setPackageName(appDetails.appPackageName);
      if (lockedPackages.contains(appDetails.appPackageName)) {
        rowView.setLocked(true);
      } else {
        rowView.setLocked(false);
      }
    }
  }

  /**
   * Saves before clearing. This relies on the store not keeping the list: PrefsLockedAppsStore
   * copies it into a new set. profileKey keeps its value afterwards.
   */
  @Override public void saveLocks() {
    Log.d(getClass().getSimpleName(), "Before Saving Locked Packages Are : " + lockedPackages);
    store.saveProfile(profileKey, lockedPackages);
    lockedPackages.clear();
    store.resetProfile();
  }

  /**
   * Changes memory only; nothing persists until saveLocks.
   */
  @Override public void toggleLocked(String packageName) {
    if (lockedPackages.contains(packageName)) {
      lockedPackages.remove(packageName);
    } else {
      lockedPackages.add(packageName);
    }
    Log.d(getClass().getSimpleName(), "Locked Packages Are : " + lockedPackages);
  }

  @Override public void removeLocked(String profileName) {
    store.deleteProfile(profileName);
    store.resetProfile();
  }

  /**
   * A null name is ignored and leaves the previous profile in place. Otherwise the list becomes
   * the store's result, which for PrefsLockedAppsStore is a fresh copy.
   */
  @Override public void loadProfile(String profileName) {
    if (profileName != null) {
      profileKey = profileName;
      lockedPackages = store.getLockedPackages(profileName);
    }
  }

  /**
   * profileName must be non-null. A name that trims to nothing fails with onEmptyName. An existing
   * name fails with onDuplicateName; the match is exact, so "Work" and "work" differ. False is
   * returned even when no listener is set.
   */
  @Override public boolean canLock(String profileName) {
    if (profileName.trim().equals("")) {
      if (listener != null) listener.onEmptyName();
      return false;
    } else if (store.getProfileNames().contains(profileName)) {
      if (listener != null) listener.onDuplicateName();
      return false;
    }
    return true;
  }

  @Override public void loadApps() {
    apps = store.getAllLockedApps();
    sortByName();
    sortByLocked();
  }

  @Override public void setListener(LockEventListener listener) {
    this.listener = listener;
  }
}
