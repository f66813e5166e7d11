/*
 * Implements the profile repository on top of LockSettings, passing each call straight through and
 * copying set results into new ArrayLists.
 */
package com.bravofen.theapplock.profiles;

import app.lock.settings.LockSettings;
import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import java.util.ArrayList;
import java.util.List;

public class ProfileRepositoryImpl implements ProfileRepository {
    private LockSettings dao;

    public ProfileRepositoryImpl(LockSettings dao) {
        this.dao = dao;
    }

    @Override
    public ArrayList<String> getPackagesForProfile(String profileName) {
        // The copy gives callers a list they can index and change without touching the set that
        // LockSettings returned.
        return new ArrayList<>(dao.getStringSet(profileName));
    }

    @Override
    public List<ApplicationDetails> getApplications() {
        return dao.getAllApplicationDetails();
    }

    @Override
    public void saveApplications(List<ApplicationDetails> applications) {
        dao.saveApplicationList(applications);

    }

    @Override
    public ArrayList<String> getLockedPackages() {
        // Profile names come from getProfiles and are also copied; the presenter sorts this copy.
        return new ArrayList<>(dao.getProfiles());
    }

    @Override
    public int getLockedCount() {
        return dao.getProfileCount();
    }
}
