/*
 * Dagger module for the profiles screen that supplies a ProfileRepositoryImpl backed by
 * LockSettings and a ProfilePresenterImpl.
 */
package com.bravofen.theapplock.profiles;

import android.content.Context;

import app.lock.settings.LockSettings;
import com.bravofen.theapplock.util.ConsentManager;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfilesModule {

    @Provides
    public ProfileRepository provideProfileRepository(LockSettings lockSettings) {
        return new ProfileRepositoryImpl(lockSettings);
    }

    /**
     * The method builds a new presenter on every call; any caching comes from the caller, such as
     * the DoubleCheck wrapper in the component.
     */
    @Provides
    public ProfilePresenter provideProfilesPresenter(Context context,
                                                     ProfileRepository repository,
                                                     ConsentManager preferenceHelper) {
        return new ProfilePresenterImpl(context, repository, preferenceHelper);
    }

}
