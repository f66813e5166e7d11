/*
 * Builds the full-screen presenter on each get() call. It takes a details provider from the
 * injected Provider and passes it to the module's providePresenter. A null result is rejected with
 * a NullPointerException carrying the given message.
 */
package com.bravofen.theapplock.intruder.fullscreenintruderphoto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntruderPresenterFactory implements Factory<IntruderDetailsPresenter> {
  private final FullScreenIntruderModule module;

  private final Provider<IntruderDetailsProvider> provider;

  public IntruderPresenterFactory(FullScreenIntruderModule module,
      Provider<IntruderDetailsProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public IntruderDetailsPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<IntruderDetailsPresenter> create(FullScreenIntruderModule module,
      Provider<IntruderDetailsProvider> provider) {
    return new IntruderPresenterFactory(module, provider);
  }
}
