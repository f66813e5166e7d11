/*
 * Adapts LockSettingsRepository to ProfileRepository, with each method forwarding to a single call
 * on it.
 */
package profiles;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import java.util.ArrayList;
import java.util.List;

import app.lock.LockSettingsRepository;

public class ProfileRepositoryImpl implements ProfileRepository {
    private LockSettingsRepository dao;

    public ProfileRepositoryImpl(LockSettingsRepository lockSettingsRepository) {
        dao = lockSettingsRepository;
    }

    @Override
    public ArrayList<String> getProfileApplications(String profileName) {
        // The stored collection is copied into a new list, so callers receive an ArrayList in that
        // collection's iteration order.
        return new ArrayList(dao.getSetByKey(profileName));
    }

    @Override
    public List<ApplicationDetails> getProfiles() {
        return dao.getAllApplicationDetails();
    }

    @Override
    public ArrayList<String> getLockedApplications() {
        // The names come back unsorted; ProfilesPresenterImpl sorts them after loading.
        return new ArrayList(dao.getProfileList());
    }

    @Override
    public int getProfileCount() {
        return dao.getProfileCount();
    }

    @Override
    public void saveLockedApplications(List<ApplicationDetails> applicationDetailsList) {
        // The whole list, lock flags included, is handed over in one call to
        // updateIntruderDetails.
        dao.updateIntruderDetails(applicationDetailsList);
    }
}
