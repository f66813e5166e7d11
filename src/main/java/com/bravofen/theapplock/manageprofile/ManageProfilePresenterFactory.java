/*
 * Dagger factory that builds a ManageProfilePresenter on each get(). It pulls a fresh ProfileStore
 * and Context from its providers and hands them to the module's providePresenter method, keeping
 * no cached instance itself.
 */
package com.bravofen.theapplock.manageprofile;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManageProfilePresenterFactory implements Factory<ManageProfilePresenter> {
  private final ManageProfileModule module;
  private final Provider<ProfileStore> repositoryProvider;
  private final Provider<Context> contextProvider;

  public ManageProfilePresenterFactory(ManageProfileModule module,
      Provider<ProfileStore> repositoryProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  public static Factory<ManageProfilePresenter> create(ManageProfileModule module,
      Provider<ProfileStore> repositoryProvider, Provider<Context> contextProvider) {
    return new ManageProfilePresenterFactory(module, repositoryProvider, contextProvider);
  }

  @Override public ManageProfilePresenter get() {
    ManageProfilePresenter result =
        module.providePresenter(repositoryProvider.get(), contextProvider.get());
    // A null from the module fails here with a NullPointerException instead of reaching the class
    // being injected.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
