/*
 * Supplies a LockModel. Each get pulls a LockSettingsRepository from the wrapped provider and
 * passes it to ServiceModule.provideLockModel, which builds a new instance on every call.
 */
package presenter;

import app.lock.LockSettingsRepository;
import app.lock.presenter2.LockModel;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceHelperFactory implements Provider {
  private final ServiceModule module;

  private final Provider repositoryProvider;

  private ServiceHelperFactory(ServiceModule module, Provider repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LockModel get() {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get never hands out null.
    return (LockModel) Preconditions.checkNotNullFromProvides(
        module.provideLockModel((LockSettingsRepository) repositoryProvider.get()));
  }

  public static ServiceHelperFactory create(ServiceModule module, Provider repositoryProvider) {
    return new ServiceHelperFactory(module, repositoryProvider);
  }
}
