/*
 * Supplies a WiFiLockPresenter by asking the module to build one from whatever the storage and
 * consent-settings providers return when get is called.
 */
package com.bravofen.theapplock.wifilock;

import app.lock.feature.ConsentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WiFiLockPresenterFactory implements Factory<WiFiLockPresenter> {
  private final WiFiLockModule module;

  private final Provider<WiFiLockStorage> storageProvider;

  private final Provider<ConsentManager> appSettingsProvider;

  public WiFiLockPresenterFactory(WiFiLockModule module, Provider<WiFiLockStorage> storageProvider,
      Provider<ConsentManager> appSettingsProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public WiFiLockPresenter get() {
    // Both providers are queried on every get, and the module builds a new presenter each time, so
    // callers do not share one instance through this factory.
    WiFiLockPresenter provided = module.providePresenter(storageProvider.get(), appSettingsProvider.get());
    // If the module returns null, this throws NullPointerException with this message instead of
    // passing the null on.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<WiFiLockPresenter> create(WiFiLockModule module,
      Provider<WiFiLockStorage> storageProvider, Provider<ConsentManager> appSettingsProvider) {
    return new WiFiLockPresenterFactory(module, storageProvider, appSettingsProvider);
  }
}
