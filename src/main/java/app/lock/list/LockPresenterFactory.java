package app.lock.list;

import X6.c_2;
import X6.d_2;

import android.content.Context;

/**
 * Produces a presenter from the module and looks up the store and context through their providers
 * on every get().
 */
public final class LockPresenterFactory implements d_2 {
  private final LockModule module;

  private final d_2 repositoryProvider;

  private final d_2 contextProvider;

  private LockPresenterFactory(LockModule module, d_2 repositoryProvider,
      d_2 contextProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  public static LockPresenterFactory create(LockModule module, d_2 repositoryProvider,
      d_2 contextProvider) {
    return new LockPresenterFactory(module, repositoryProvider, contextProvider);
  }

  public static LockListPresenter providePresenter(LockModule instance, LockedAppsStore repository,
      Context context) {
    return (LockListPresenter) c_2.d(instance.provideLockPresenter(repository, context));
  }

  @Override public LockListPresenter get() {
    // The providers must return a LockedAppsStore and a Context, or these casts throw. Every call
    // builds a new LockPresenter.
    return providePresenter(module, (LockedAppsStore) repositoryProvider.get(), (Context) contextProvider.get());
  }
}
