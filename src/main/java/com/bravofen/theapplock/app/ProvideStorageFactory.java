/*
 * Dagger factory that assembles LockSettings through AppModule.createStorage. It takes a
 * StorageHelper and an e_2, each fetched from its own provider.
 */
package com.bravofen.theapplock.app;

import app.lock.settings.LockSettings;
import app.lock.settings.preferences.StorageHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import k.a.a.e_2;

public final class ProvideStorageFactory implements Factory<LockSettings> {
  private final AppModule module;

  private final Provider<StorageHelper> preferencesProvider;

  private final Provider<e_2> databaseProvider;

  public ProvideStorageFactory(
      AppModule module, Provider<StorageHelper> preferencesProvider, Provider<e_2> databaseProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Java evaluates arguments left to right, so the preferences provider is asked before the
   * database provider and any side effects happen in that order. Each call yields a new
   * LockSettings, and a null one throws NullPointerException.
   */
  @Override
  public LockSettings get() {
    return Preconditions.checkNotNull(
        module.createStorage(preferencesProvider.get(), databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LockSettings> create(
      AppModule module, Provider<StorageHelper> preferencesProvider, Provider<e_2> databaseProvider) {
    return new ProvideStorageFactory(module, preferencesProvider, databaseProvider);
  }
}
