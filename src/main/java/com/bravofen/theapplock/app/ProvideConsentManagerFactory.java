/*
 * Dagger factory that builds a ConsentManager from the Context and LockSettings supplied by its
 * two providers, using AppModule.createConsentManager.
 */
package com.bravofen.theapplock.app;

import android.content.Context;

import app.lock.settings.LockSettings;
import com.bravofen.theapplock.util.ConsentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideConsentManagerFactory implements Factory<ConsentManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LockSettings> storageProvider;

  public ProvideConsentManagerFactory(
      AppModule module, Provider<Context> contextProvider, Provider<LockSettings> storageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Each get makes a new ConsentManager through the module. checkNotNull throws
   * NullPointerException with this message if the module returns null, so callers never receive
   * null.
   */
  @Override
  public ConsentManager get() {
    return Preconditions.checkNotNull(
        module.createConsentManager(contextProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; it only stores the three arguments.
   */
  public static Factory<ConsentManager> create(
      AppModule module, Provider<Context> contextProvider, Provider<LockSettings> storageProvider) {
    return new ProvideConsentManagerFactory(module, contextProvider, storageProvider);
  }
}
