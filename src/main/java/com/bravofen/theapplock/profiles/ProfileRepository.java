/*
 * Storage access for profiles: profile names and their package lists, plus reading and saving the
 * application records whose lock flags a profile sets.
 */
package com.bravofen.theapplock.profiles;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import java.util.ArrayList;
import java.util.List;

public interface ProfileRepository {
    ArrayList<String> getPackagesForProfile(String profileName);

    List<ApplicationDetails> getApplications();

    void saveApplications(List<ApplicationDetails> applications);

    ArrayList<String> getLockedPackages();

    int getLockedCount();
}
