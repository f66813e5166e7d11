/*
 * Keeps profiles in LockSettings: profile names are read and written as one set through
 * getProfiles and setProfiles, and each profile's apps as a string set under the profile name.
 * Saving and removal read the name set, change it and write it back.
 */
package com.bravofen.theapplock.manageprofile;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.lock.settings.LockSettings;

public class ProfileStoreImpl implements ProfileStore {
    private LockSettings database;

    public ProfileStoreImpl (LockSettings db) {
        this.database = db;
    }

    @Override
    public ArrayList<String> getAllProfiles() {
        return new ArrayList<>(this.database.getProfiles());
    }

    @Override
    public ArrayList<String> getAppsForProfile(String profileName) {
        return new ArrayList<>(this.database.getStringSet(profileName));
    }

    @Override
    public void saveAppsForProfile(String profileName, ArrayList<String> selectedApps) {
        Set<String> profiles = this.database.getProfiles();

        if (!profiles.contains(profileName)) {
            profiles.add(profileName);
            this.database.setProfiles(profiles);
        }

        // Duplicate package names in the list collapse into one set entry, so a list of a, b, a is
        // stored as the set a, b.
        Set<String> selectedAppsSet = new HashSet<>(selectedApps);
        this.database.setStringSet(profileName, selectedAppsSet);
    }

    public void clearSelection(){
        this.database.setCurrentTimeLockSettingsName("");
    }

    public void removeProfile(String profileName) {
        Set<String> profiles = this.database.getProfiles();
        profiles.remove(profileName);
        this.database.setProfiles(profiles);

        // Also drops the profile's app set, keyed by the same name.
        this.database.removeStoredKey(profileName);
    }

    @Override
    public List<ApplicationDetails> getApplicationDetails() { return this.database.getAllApplicationDetails();
    }
}
