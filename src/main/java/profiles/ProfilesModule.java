/*
 * Creates the repository and presenter implementations for the profile screen. RepositoryFactory
 * and PresenterFactory call these methods and reject a null result. Each call returns a new
 * instance.
 */
package profiles;

import android.content.Context;

import app.lock.LockSettingsRepository;
import app.lock.feature.ConsentManager;

public class ProfilesModule {
    public ProfileRepository provideProfileRepository(LockSettingsRepository dao) {
        return new ProfileRepositoryImpl(dao);
    }

    public ProfilesPresenter providePresenter(Context context, ProfileRepository profileRepository,
                                              ConsentManager consentManager) {
        return new ProfilesPresenterImpl(context, profileRepository, consentManager);
    }
}
