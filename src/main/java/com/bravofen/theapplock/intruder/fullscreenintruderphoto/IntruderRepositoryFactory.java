/*
 * Builds the full-screen details provider on each get() call. It obtains a LockSettingsRepository
 * from the injected Provider and passes it to the module's provideDetailsProvider. A null result
 * makes checkNotNull throw a NullPointerException with the given message.
 */
package com.bravofen.theapplock.intruder.fullscreenintruderphoto;

import app.lock.LockSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntruderRepositoryFactory implements Factory<IntruderDetailsProvider> {
  private final FullScreenIntruderModule module;

  private final Provider<LockSettingsRepository> provider;

  public IntruderRepositoryFactory(FullScreenIntruderModule module,
      Provider<LockSettingsRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public IntruderDetailsProvider get() {
    return Preconditions.checkNotNull(
        module.provideDetailsProvider(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<IntruderDetailsProvider> create(FullScreenIntruderModule module,
      Provider<LockSettingsRepository> provider) {
    return new IntruderRepositoryFactory(module, provider);
  }
}
