/*
 * Supplies a DeviceInfoHelper built by AppsModule from the Context provider, which in
 * DaggerAppsComponent is AppModule's context rather than the Activity.
 */
package com.bravofen.theapplock.mainscreen.apps;

import android.content.Context;

import com.bravofen.theapplock.util.DeviceInfoHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionHelperFactory implements Factory<DeviceInfoHelper> {
  private final AppsModule module;

  private final Provider<Context> contextProvider;

  public PermissionHelperFactory(AppsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static Factory<DeviceInfoHelper> create(AppsModule module, Provider<Context> contextProvider) {
    return new PermissionHelperFactory(module, contextProvider);
  }

  @Override public DeviceInfoHelper get() {
    // Each get builds a new helper through the module; DaggerAppsComponent's DoubleCheck wrapper
    // makes it one per component.
    DeviceInfoHelper result = module.providePermissionHelper(contextProvider.get());
    // A null result throws NullPointerException.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
