package app.timelock.list;

import X6.c_2;
import X6.d_2;

import app.lock.feature.ConsentManager;

/**
 * Provides the time lock presenter through the factory
 */
public final class PresenterProvider implements d_2 {
    private final LockFactory factory;
    /**
     * Supplies the LockStore passed to the presenter.
     */
    private final d_2 storeProvider;
    /**
     * This field holds the consent source; get() casts its result to ConsentManager.
     */
    private final d_2 storeProvider2;

    private PresenterProvider(LockFactory factory, d_2 dataSource, d_2 consentSource) {
        this.factory = factory;
        this.storeProvider = dataSource;
        this.storeProvider2 = consentSource;
    }

    public static PresenterProvider create(LockFactory factory, d_2 dataSource, d_2 consentSource) {
        return new PresenterProvider(factory, dataSource, consentSource);
    }

    public static LockPresenter providePresenter(LockFactory factory, LockStore dataStore, ConsentManager consentManager) {
        return (LockPresenter) c_2.d(factory.createPresenter(dataStore, consentManager));
    }

    /**
     * The store and consent manager are fetched from the two providers on each call, then a new
     * presenter is built.
     */
    @Override
    public LockPresenter get() {
        return providePresenter(factory, (LockStore) storeProvider.get(), (ConsentManager) storeProvider2.get());
    }
}
