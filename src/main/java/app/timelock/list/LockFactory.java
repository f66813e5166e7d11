/*
 * Each call builds a new object: a TimeLockStore over the given repository, or a TimeLockPresenter
 * wrapping the store and the consent manager.
 */
package app.timelock.list;

import app.lock.feature.ConsentManager;
import app.lock.LockSettingsRepository;

/**
 * Creates the time lock store and presenter
 */
public class LockFactory {
    public LockStore createStore(LockSettingsRepository repository) {
        return new TimeLockStore(repository);
    }

    public LockPresenter createPresenter(LockStore store, ConsentManager consent) {
        return new TimeLockPresenter(store, consent);
    }
}
