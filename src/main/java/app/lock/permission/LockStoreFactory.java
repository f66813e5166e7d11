/*
 * Dagger provider that asks ActivityModule for a new LockStore backed by the
 * LockSettingsRepository from another provider. The repository is fetched on each get call, and a
 * null store is rejected.
 */
package app.lock.permission;

import app.lock.LockSettingsRepository;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LockStoreFactory implements Provider {
    private final ActivityModule module;
    private final Provider databaseProvider;

    private LockStoreFactory(ActivityModule moduleParam, Provider databaseProviderParam) {
        this.module = moduleParam;
        this.databaseProvider = databaseProviderParam;
    }

    public static LockStoreFactory create(ActivityModule moduleParam, Provider databaseProviderParam) {
        return new LockStoreFactory(moduleParam, databaseProviderParam);
    }

    public static LockStore provideLockStore(ActivityModule moduleParam, LockSettingsRepository dbParam) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null.
        return (LockStore) Preconditions.checkNotNullFromProvides(moduleParam.provideLockStore(dbParam));
    }

    @Override
    public LockStore get() {
        return provideLockStore(this.module, (LockSettingsRepository) this.databaseProvider.get());
    }
}
