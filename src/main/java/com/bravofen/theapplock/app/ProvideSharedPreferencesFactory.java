/*
 * Dagger factory that supplies the default SharedPreferences for the Context from its provider.
 */
package com.bravofen.theapplock.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideSharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * AppModule.getDefaultPreferences delegates to PreferenceManager.getDefaultSharedPreferences, so
   * calls with the same context resolve to the same default preferences file. checkNotNull rejects
   * a null result with this message.
   */
  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.getDefaultPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AppModule module, Provider<Context> contextProvider) {
    return new ProvideSharedPreferencesFactory(module, contextProvider);
  }
}
