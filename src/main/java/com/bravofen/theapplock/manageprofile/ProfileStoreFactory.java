/*
 * Supplies ProfileStore objects by asking the module to build one from the provided LockSettings;
 * each get call fetches the settings again and produces a new store.
 */
package com.bravofen.theapplock.manageprofile;

import app.lock.settings.LockSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileStoreFactory implements Factory<ProfileStore> {
    private final ManageProfileModule module;
    private final Provider<LockSettings> databaseProvider;

    public ProfileStoreFactory(ManageProfileModule module, Provider<LockSettings> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static Factory<ProfileStore> create(ManageProfileModule module,
                                               Provider<LockSettings> databaseProvider) {
        return new ProfileStoreFactory(module, databaseProvider);
    }

    @Override
    public ProfileStore get() {
        // A null result from the module throws here with the given message rather than reaching
        // the caller.
        return Preconditions.checkNotNull(module.provideProfileStore(databaseProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
