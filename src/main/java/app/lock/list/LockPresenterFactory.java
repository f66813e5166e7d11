/*
 * Provider that builds a LockListPresenter through LockModule. On every get it pulls the store and
 * the Context from their own providers.
 */
package app.lock.list;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

public final class LockPresenterFactory implements Provider {
  private final LockModule module;

  private final Provider repositoryProvider;

  private final Provider contextProvider;

  private LockPresenterFactory(LockModule module, Provider repositoryProvider,
      Provider contextProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  public static LockPresenterFactory create(LockModule module, Provider repositoryProvider,
      Provider contextProvider) {
    return new LockPresenterFactory(module, repositoryProvider, contextProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null. The module shown always builds a
   * new LockPresenter, so every get gives a fresh presenter.
   */
  public static LockListPresenter providePresenter(LockModule instance, LockedAppsStore repository,
      Context context) {
    return (LockListPresenter) Preconditions.checkNotNullFromProvides(instance.provideLockPresenter(repository, context));
  }

  /**
   * The raw providers must supply a LockedAppsStore and a Context, or a cast fails.
   */
  @Override public LockListPresenter get() {
    return providePresenter(module, (LockedAppsStore) repositoryProvider.get(), (Context) contextProvider.get());
  }
}
