/*
 * Dagger factory that creates a MainActivityCallback bound to the LockSettings from its provider,
 * using AppModule.createMainScreenPresenter.
 */
package com.bravofen.theapplock.app;

import app.lock.settings.LockSettings;
import com.bravofen.theapplock.mainscreen.MainActivityCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideMainScreenPresenterFactory implements Factory<MainActivityCallback> {
  private final AppModule module;

  private final Provider<LockSettings> storageProvider;

  public ProvideMainScreenPresenterFactory(AppModule module, Provider<LockSettings> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  /**
   * Every get returns a new MainActivityCallback, because the module constructs one per call and
   * this class caches nothing. checkNotNull turns a null result into a NullPointerException with
   * this message.
   */
  @Override
  public MainActivityCallback get() {
    return Preconditions.checkNotNull(
        module.createMainScreenPresenter(storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainActivityCallback> create(AppModule module, Provider<LockSettings> storageProvider) {
    return new ProvideMainScreenPresenterFactory(module, storageProvider);
  }
}
