package app.lock.permission;

import app.lock.LockSettingsRepository;

/**
 * Provides a LockStore built from the module and a repository provider.
 */
public final class LockStoreFactory implements X6.d_2 {
    private final ActivityModule module;
    private final X6.d_2 databaseProvider;

    private LockStoreFactory(ActivityModule moduleParam, X6.d_2 databaseProviderParam) {
        this.module = moduleParam;
        this.databaseProvider = databaseProviderParam;
    }

    public static LockStoreFactory create(ActivityModule moduleParam, X6.d_2 databaseProviderParam) {
        return new LockStoreFactory(moduleParam, databaseProviderParam);
    }

    public static LockStore provideLockStore(ActivityModule moduleParam, LockSettingsRepository dbParam) {
        return (LockStore) X6.c_2.d(moduleParam.provideLockStore(dbParam));
    }

    /**
     * Creates a new LockStoreImpl on each call, fetching the repository from databaseProvider
     * every time.
     */
    @Override
    public LockStore get() {
        return provideLockStore(this.module, (LockSettingsRepository) this.databaseProvider.get());
    }
}
