/*
 * Keeps a sorted list of profile names and turns card positions into card content. It applies a
 * profile by marking each stored application locked only if its package belongs to that profile.
 * loadProfiles must run before binding, because the list stays null until then and bindProfileCard
 * does nothing. The item count comes from the repository, not from this list.
 */
package com.bravofen.theapplock.profiles;

import android.content.Context;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;
import com.bravofen.theapplock.util.ConsentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProfilePresenterImpl implements ProfilePresenter {
    private Context context;
    private ProfileRepository repository;
    private ConsentManager preferences;
    private ArrayList<String> lockedPackages;

    public ProfilePresenterImpl(Context context, ProfileRepository repository, ConsentManager preferences) {
        this.repository = repository;
        this.context = context;
        this.preferences = preferences;

    }

    /**
     * Sorts without regard to case, so "beta" and "Alpha" become "Alpha", "beta"; a null list is
     * left as it is.
     */
    private void sortLockedPackages() {
        if (lockedPackages != null)
            Collections.sort(lockedPackages, new Comparator<String>() {
                @Override
                public int compare(String s1, String s2) {
                    return s1.compareToIgnoreCase(s2);
                }
            });
    }

    @Override
    public void bindProfileCard(int presentPosition, ProfileCardView profileCardView) {
        // Positions at or past the end of the loaded list are skipped, so a count larger than the
        // list leaves those cards unbound.
        if (lockedPackages != null && !lockedPackages.isEmpty() && lockedPackages.size() > presentPosition) {
            String p = lockedPackages.get(presentPosition);
            profileCardView.setPackageName(p);
            profileCardView.bindContext(context);
            profileCardView.showPackages(repository.getPackagesForProfile(p));
        }

    }

    @Override
    public void applyProfile(String profileName) {
        ArrayList<String> profilePackages = repository.getPackagesForProfile(profileName);
        List<ApplicationDetails> applications = repository.getApplications();

        for (int i = 0; i < applications.size(); i++) {
            ApplicationDetails entry = applications.get(i);
            // Every application is rewritten: one in the profile becomes locked and any other is
            // unlocked, then the whole list is saved at once.
            if (profilePackages.contains(entry.appPackageName))
                entry.isLocked = true;
            else
                entry.isLocked = false;
            applications.set(i, entry);
        }
        repository.saveApplications(applications);
    }

    @Override
    public boolean isEnabled() {
        return preferences.shouldShowAds();
    }

    @Override
    public int getItemCount() {
        return repository.getLockedCount();
    }

    @Override
    public void loadProfiles() {
        lockedPackages = repository.getLockedPackages();
        sortLockedPackages();
    }
}
