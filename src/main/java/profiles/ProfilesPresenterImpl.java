package profiles;

import android.content.Context;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.lock.feature.ConsentManager;

/**
 * Holds profile names loaded from the repository, sorted without regard to case, and binds rows by
 * position. A profile is activated by setting each app's lock flag to whether the app belongs to
 * that profile and then saving every app detail. load must run before bindProfile, because
 * profileNames stays null until then and rows bound earlier stay empty. The row count comes from
 * the repository, not from the loaded list.
 */
public class ProfilesPresenterImpl implements ProfilesPresenter {
    private ProfileRepository repository;
    private ArrayList<String> profileNames;
    private Context context;
    private ConsentManager consentManager;

    public ProfilesPresenterImpl(Context context, ProfileRepository profileRepository, ConsentManager consentManager) {
        repository = profileRepository;
        this.context = context;
        this.consentManager = consentManager;
    }

    /**
     * Example: ["beta", "Alpha", "gamma"] becomes ["Alpha", "beta", "gamma"]. Collections.sort is
     * stable, so names equal apart from case keep their loaded order.
     */
    private void sortProfileNames() {
        if (profileNames != null) {
            Collections.sort(profileNames, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    return lhs.compareToIgnoreCase(rhs);
                }
            });
        }
    }

    @Override
    public boolean isConsentRequired() {
        return consentManager.isConsentRequired();
    }

    @Override
    public int getItemCount() {
        // Comes from the repository's count rather than profileNames, so it can differ from the
        // size of the loaded list.
        return repository.getProfileCount();
    }

    @Override
    public void bindProfile(int position, ProfileView profileView) {
        // Positions beyond the loaded list, or any position before load, leave the view untouched.
        if (profileNames != null && !profileNames.isEmpty() && profileNames.size() > position) {
            String profileName = (String) profileNames.get(position);
            profileView.setProfileName(profileName);
            profileView.setContext(context);
            profileView.showAppIcons(repository.getProfileApplications(profileName));
        }
    }

    @Override
    public void updateLockState(String profileName) {
        // Locks are replaced rather than added to: with profile apps [a, b] and details for a and
        // c, a becomes locked and c unlocked.
        ArrayList<String> profileApplications = repository.getProfileApplications(profileName);
        List<ApplicationDetails> applicationDetailsList = repository.getProfiles();
        for (int i = 0; i < applicationDetailsList.size(); i++) {
            ApplicationDetails pkg = (ApplicationDetails) applicationDetailsList.get(i);
            if (profileApplications.contains(pkg.appPackageName)) {
                pkg.isLocked = true;
            } else {
                pkg.isLocked = false;
            }
            // Writes the same object back to its slot, so the list is saved with updated flags.
            applicationDetailsList.set(i, pkg);
        }
        // Every app detail is saved in one call, not only the ones that changed.
        repository.saveLockedApplications(applicationDetailsList);
    }

    @Override
    public void load() {
        profileNames = repository.getLockedApplications();
        sortProfileNames();
    }
}
