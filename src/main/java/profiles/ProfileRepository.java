/*
 * Data access for the profile screen: profile names and their apps, all app details with their
 * lock flags, the profile count, and saving lock flags.
 */
package profiles;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import java.util.ArrayList;
import java.util.List;

public interface ProfileRepository {
    ArrayList<String> getProfileApplications(String profileName);

    List<ApplicationDetails> getProfiles();

    /**
     * ProfilesPresenterImpl.load uses this result as its list of profile names.
     */
    ArrayList<String> getLockedApplications();

    int getProfileCount();

    void saveLockedApplications(List<ApplicationDetails> list);
}
