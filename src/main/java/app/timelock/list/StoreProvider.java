package app.timelock.list;

import X6.c_2;
import X6.d_2;

import app.lock.LockSettingsRepository;

/**
 * Provides the time lock store through the factory
 */
public final class StoreProvider implements d_2 {
    private final LockFactory factory;
    private final d_2 provider;

    /**
     * The private constructor leaves create as the only way to get an instance.
     */
    private StoreProvider(LockFactory factory, d_2 repository) {
        this.factory = factory;
        this.provider = repository;
    }

    public static StoreProvider create(LockFactory factory, d_2 repository) {
        return new StoreProvider(factory, repository);
    }

    public static LockStore provideStore(LockFactory factory, LockSettingsRepository repository) {
        return (LockStore) c_2.d(factory.createStore(repository));
    }

    /**
     * The repository is fetched from the provider on every call, and a new store is built each
     * time.
     */
    @Override
    public LockStore get() {
        return provideStore(factory, (LockSettingsRepository) provider.get());
    }
}
