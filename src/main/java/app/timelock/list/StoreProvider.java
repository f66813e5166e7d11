/*
 * Dagger provider that builds a LockStore on each get() through the factory, using the repository
 * supplied by the injected provider.
 */
package app.timelock.list;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.lock.LockSettingsRepository;

/**
 * Provides the time lock store through the factory
 */
public final class StoreProvider implements Provider {
    private final LockFactory factory;
    private final Provider provider;

    private StoreProvider(LockFactory factory, Provider repository) {
        this.factory = factory;
        this.provider = repository;
    }

    public static StoreProvider create(LockFactory factory, Provider repository) {
        return new StoreProvider(factory, repository);
    }

    public static LockStore provideStore(LockFactory factory, LockSettingsRepository repository) {
        // checkNotNullFromProvides throws NullPointerException when the factory returns null.
        return (LockStore) Preconditions.checkNotNullFromProvides(factory.createStore(repository));
    }

    @Override
    public LockStore get() {
        // The cast assumes the injected provider yields a LockSettingsRepository.
        return provideStore(factory, (LockSettingsRepository) provider.get());
    }
}
