/*
 * Holds the editing state for one app-lock profile: the installed apps from the ProfileStore and
 * the package names the user has marked as locked. loadApps fetches and orders the app list, and
 * bindAppView and getAppCount feed a list of item views. toggleApp flips a package in or out of
 * the locked list, and saveProfile writes that list under the current profile name. The name comes
 * from setProfileName, which also loads the stored locked list, or from addProfile, which leaves
 * the list as it is. isNameAvailable reports blank or taken names through the attached view.
 */
package com.bravofen.theapplock.manageprofile;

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

class ManageProfilePresenterImpl implements ManageProfilePresenter {
    /**
     * Package names chosen for locking, kept as a List, so contains and remove are linear scans;
     * toggleApp adds a name only when it is absent, so its own changes never duplicate an entry.
     */
    private ArrayList<String> lockedPackages = new ArrayList<>();
    private List<ApplicationDetails> apps;
    private String profileName;
    private ProfileStore repository;
    private PackageManager packageManager;
    private ManageProfileView view;

    ManageProfilePresenterImpl(ProfileStore repository, Context context) {
        this.repository = repository;
        packageManager = context.getPackageManager();
    }

    // Locked apps come first.
    private void sortByLocked() {
        if (apps != null) {
            Collections.sort(apps, new Comparator<ApplicationDetails>() {
                public int compare(ApplicationDetails one, ApplicationDetails other) {
                    // Compares the flags in reversed order so true (locked) sorts before false.
                    // Collections.sort is stable, so after loadApps has sorted by name the names
                    // stay alphabetical inside each group: for A, B, C with only C locked the
                    // result is C, A, B.
                    return Boolean.valueOf(lockedPackages.contains(other.appPackageName)).compareTo(lockedPackages.contains(one.appPackageName));
                }
            });
        }
    }

    private void sortByName() {
        if (apps != null) {
            Collections.sort(apps, new Comparator<ApplicationDetails>() {
                @Override
                public int compare(ApplicationDetails one, ApplicationDetails other) {
                    return one.appName.compareToIgnoreCase(other.appName);
                }
            });
        }
    }

    private Drawable loadAppIcon(String packageName) {
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
        launcherIntent.setPackage(packageName);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            if (packageManager != null) {
                // If no launcher activity resolves, resolveActivity gives null and loadIcon
                // throws; the catch turns that, like any other failure, into a null icon.
                ResolveInfo resolveInfo = packageManager.resolveActivity(launcherIntent, 0);
                return resolveInfo.loadIcon(packageManager);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void saveProfile() {
        Log.d(ManageProfilePresenterImpl.class.getSimpleName(), "Before Saving Locked Packages Are : " + lockedPackages);
        repository.saveAppsForProfile(profileName, lockedPackages);
        // Clearing after the write means a later save with no setProfileName call or toggles in
        // between stores an empty list.
        lockedPackages.clear();
        repository.clearSelection();
    }

    @Override
    public void bindAppView(int position, final AppItemView holder) {
        if (apps != null) {
            ApplicationDetails releaseDetails = apps.get(position);
            holder.setAppName(releaseDetails.appName);
            holder.setIcon(loadAppIcon(releaseDetails.appPackageName));
            holder.setPackageName(releaseDetails.appPackageName);
            if (lockedPackages.contains(releaseDetails.appPackageName)) {
                holder.setLockStatus(true);
            } else {
                holder.setLockStatus(false);
            }
        }
    }

    @Override
    public void attachView(ManageProfileView view) {
        this.view = view;
    }

    @Override
    public void addProfile(String profileName) {
        this.profileName = profileName;
    }

    @Override
    public int getAppCount() {
        if (apps != null) {
            return apps.size();
        } else {
            return 0;
        }
    }

    @Override
    public void toggleApp(final String packageName) {
        if (lockedPackages.contains(packageName)) {
            lockedPackages.remove(packageName);
        } else {
            lockedPackages.add(packageName);
        }
        Log.d(ManageProfilePresenterImpl.class.getSimpleName(), "Locked " + "Packages Are : " + lockedPackages);
    }

    @Override
    public void loadApps() {
        apps = repository.getApplicationDetails();
        sortByName();
        sortByLocked();
    }

    @Override
    public void deleteProfile(String profileName) {
        repository.removeProfile(profileName);
        repository.clearSelection();
    }

    @Override
    public void setProfileName(String profileName) {
        if (profileName != null) {
            this.profileName = profileName;
            // Replaces the locked list wholesale with the stored one, so toggles made before this
            // call are lost; a null name changes nothing.
            lockedPackages = repository.getAppsForProfile(profileName);
        }
    }

    @Override
    public boolean isNameAvailable(String profileName) {
        // trim makes a name made only of spaces count as blank.
        if (profileName.trim().equals("")) {
            if (view != null) {
                view.showBlankNameMessage();
            }
            return false;
        }
        if (repository.getAllProfiles().contains(profileName)) {
            if (view != null) {
                view.showNameExistsMessage();
            }
            return false;
        }
        return true;
    }


}
