/*
 * Supplies WiFiLockStorage by passing the repository from its provider to the module, which wraps
 * it in a new PreferencesWiFiLockStorage on every get.
 */
package com.bravofen.theapplock.wifilock;

import app.lock.LockSettingsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WiFiLockStorageFactory implements Factory<WiFiLockStorage> {
  private final WiFiLockModule module;

  private final Provider<LockSettingsRepository> preferenceStoreProvider;

  public WiFiLockStorageFactory(WiFiLockModule module, Provider<LockSettingsRepository> preferenceStoreProvider) {
    this.module = module;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public WiFiLockStorage get() {
    WiFiLockStorage provided = module.provideStorage(preferenceStoreProvider.get());
    // If the module returns null, this throws NullPointerException carrying this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<WiFiLockStorage> create(WiFiLockModule module, Provider<LockSettingsRepository> preferenceStoreProvider) {
    return new WiFiLockStorageFactory(module, preferenceStoreProvider);
  }
}
