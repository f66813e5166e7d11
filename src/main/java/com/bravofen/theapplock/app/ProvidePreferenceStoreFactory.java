/*
 * Dagger factory that wraps the SharedPreferences from its provider in a StorageHelper, using
 * AppModule.createPreferenceStore.
 */
package com.bravofen.theapplock.app;

import android.content.SharedPreferences;

import app.lock.settings.preferences.StorageHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePreferenceStoreFactory implements Factory<StorageHelper> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProvidePreferenceStoreFactory(AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Builds a new StorageHelper on each call over whichever SharedPreferences the provider returns.
   * Nothing is cached here, and a null result throws NullPointerException with this message.
   */
  @Override
  public StorageHelper get() {
    return Preconditions.checkNotNull(
        module.createPreferenceStore(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StorageHelper> create(AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ProvidePreferenceStoreFactory(module, sharedPreferencesProvider);
  }
}
