/*
 * Builds the lock logic in two steps: a repository becomes a LockModelImpl, and that model becomes
 * a LockServicePresenter.
 */
package presenter;

import app.lock.LockSettingsRepository;
import app.lock.presenter2.LockModel;
import app.lock.presenter2.LockModelImpl;
import app.lock.presenter2.LockServicePresenter;

/**
 * Plain factory methods, called by ServiceHelperFactory and LockManagerFactory.
 */
public class ServiceModule {

    /**
     * Returns a new instance on every call; nothing is cached here.
     */
    public LockModel provideLockModel(LockSettingsRepository repository) {
        return new LockModelImpl(repository);
    }

    public LockManager provideLockManager(LockModel lockModel) {
        return new LockServicePresenter(lockModel);
    }
}
