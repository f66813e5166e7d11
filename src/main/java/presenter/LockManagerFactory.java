/*
 * Supplies a LockManager. Each get takes a LockModel from the wrapped provider and passes it to
 * ServiceModule.provideLockManager, and throws a NullPointerException if that call returns null.
 */
package presenter;

import app.lock.presenter2.LockModel;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LockManagerFactory implements Provider {
  private final ServiceModule module;

  private final Provider lockModelProvider;

  private LockManagerFactory(ServiceModule module, Provider lockModelProvider) {
    this.module = module;
    this.lockModelProvider = lockModelProvider;
  }

  @Override
  public LockManager get() {
    return (LockManager) Preconditions.checkNotNullFromProvides(
        module.provideLockManager((LockModel) lockModelProvider.get()));
  }

  /**
   * The constructor is private, so create is the only way to build one.
   */
  public static LockManagerFactory create(ServiceModule module, Provider lockModelProvider) {
    return new LockManagerFactory(module, lockModelProvider);
  }
}
