/*
 * Dagger factory that returns the Context held by AppModule and rejects null.
 */
package com.bravofen.theapplock.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  /**
   * AppModule takes its Context from its constructor, so a module built with a null context makes
   * this throw NullPointerException.
   */
  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new ProvideContextFactory(module);
  }
}
