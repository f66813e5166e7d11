/*
 * Dagger factory for LockStateStore. Each get() fetches LockSettings from its provider and passes
 * them to the module, which wraps them in a new LockStateStoreImpl.
 */
package com.bravofen.theapplock.lockactivity;

import app.lock.settings.LockSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LockActivityStateFactory implements Factory<LockStateStore> {
    private final Provider<LockSettings> lockSettingsProvider;
    private final LockActivityModule module;

    public LockActivityStateFactory(LockActivityModule lockActivityModule, Provider<LockSettings> lockSettingsProvider) {
        this.module = lockActivityModule;
        this.lockSettingsProvider = lockSettingsProvider;
    }

    public static Factory<LockStateStore> create(LockActivityModule lockActivityModule, Provider<LockSettings> lockSettingsProvider) {
        return new LockActivityStateFactory(lockActivityModule, lockSettingsProvider);
    }

    @Override
    public final LockStateStore get() {
        LockStateStore provideLockStateStore = this.module.provideLockStateStore(this.lockSettingsProvider.get());
        // Dagger's null guard: if the module returns a null store, NullPointerException is raised
        // here instead of the null being handed to consumers.
        Preconditions.checkNotNull(provideLockStateStore, "Cannot return null from a non-@Nullable @Provides method");
        return provideLockStateStore;
    }
}
