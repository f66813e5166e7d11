/*
 * Dagger provider that builds a LockPresenter on each get(): it pulls a LockStore and a
 * ConsentManager from the two injected providers and passes them to the factory.
 */
package app.timelock.list;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.lock.feature.ConsentManager;

/**
 * Provides the time lock presenter through the factory
 */
public final class PresenterProvider implements Provider {
    private final LockFactory factory;
    private final Provider storeProvider;
    private final Provider consentManagerProvider;

    private PresenterProvider(LockFactory factory, Provider dataSource, Provider consentSource) {
        this.factory = factory;
        this.storeProvider = dataSource;
        this.consentManagerProvider = consentSource;
    }

    public static PresenterProvider create(LockFactory factory, Provider dataSource, Provider consentSource) {
        return new PresenterProvider(factory, dataSource, consentSource);
    }

    public static LockPresenter providePresenter(LockFactory factory, LockStore dataStore, ConsentManager consentManager) {
        // checkNotNullFromProvides throws NullPointerException when the factory returns null.
        return (LockPresenter) Preconditions.checkNotNullFromProvides(factory.createPresenter(dataStore, consentManager));
    }

    @Override
    public LockPresenter get() {
        // Each call takes fresh values from both providers and builds a new presenter; the casts
        // assume those providers yield a LockStore and a ConsentManager.
        return providePresenter(factory, (LockStore) storeProvider.get(), (ConsentManager) consentManagerProvider.get());
    }
}
