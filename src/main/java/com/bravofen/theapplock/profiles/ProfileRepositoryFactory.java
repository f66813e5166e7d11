/*
 * Creates a ProfileRepository on each get() by handing the LockSettings from its provider to the
 * profiles module, and throws if the module returns null.
 */
package com.bravofen.theapplock.profiles;

import app.lock.settings.LockSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory<ProfileRepository> {
    private final ProfilesModule module;

    private final Provider<LockSettings> daoProvider;

    public ProfileRepositoryFactory(ProfilesModule module, Provider<LockSettings> daoProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
    }

    @Override
    public ProfileRepository get() {
        return Preconditions.checkNotNull(
                module.provideProfileRepository(daoProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut for the constructor; the same module and provider are kept for every later
     * get().
     */
    public static Factory<ProfileRepository> create(ProfilesModule module, Provider<LockSettings> daoProvider) {
        return new ProfileRepositoryFactory(module, daoProvider);
    }
}
