package com.bravofen.theapplock.manageprofile;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Named profiles, each mapped to a set of app identifiers, kept in the lock settings storage.
 */
public interface ProfileStore {
    // get all possible profile names
    ArrayList<String> getAllProfiles();

    // get all apps that belongs to a profile
    ArrayList<String> getAppsForProfile(String profileName);

    // save a profile and update the profile to app mapping
    // the map has the profile name as key and the selected apps as value
    void saveAppsForProfile(String profileName, ArrayList<String> selectedApps);

    // delete the given profile and remove all mapping associated
    // with the profile
    void removeProfile(String profileName);

    /**
     * Resets the current selection rather than any profile's app set.
     */
    void clearSelection();

    List<ApplicationDetails> getApplicationDetails();
}
