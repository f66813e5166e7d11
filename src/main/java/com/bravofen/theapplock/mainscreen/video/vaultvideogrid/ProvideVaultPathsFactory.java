/*
 * Dagger factory that builds a DeviceInfoHelper by handing the Context from contextProvider to
 * VideosModule.provideFileUtils; get repeats both steps on every call, and create only wraps the
 * constructor.
 */
package com.bravofen.theapplock.mainscreen.video.vaultvideogrid;

import android.content.Context;

import com.bravofen.theapplock.util.DeviceInfoHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideVaultPathsFactory implements Factory<DeviceInfoHelper> {
  private final VideosModule module;

  private final Provider<Context> contextProvider;

  public ProvideVaultPathsFactory(VideosModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfoHelper get() {
    DeviceInfoHelper instance = module.provideFileUtils(contextProvider.get());
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returned null, so callers never receive null from get.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

  public static Factory<DeviceInfoHelper> create(VideosModule module,
      Provider<Context> contextProvider) {
    return new ProvideVaultPathsFactory(module, contextProvider);
  }
}
