/*
 * Supplies a DeviceInfoHelper on request by taking a Context from its provider and handing it to
 * PhotoGridModule.provideMediaStoreHelper. A null result is rejected with a NullPointerException
 * carrying the message below.
 */
package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

import android.content.Context;

import com.bravofen.theapplock.util.DeviceInfoHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MediaStoreHelperFactory implements Factory<DeviceInfoHelper> {
  private final PhotoGridModule module;

  private final Provider<Context> contextProvider;

  public MediaStoreHelperFactory(PhotoGridModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfoHelper get() {
    // The Context is fetched again on each get(), and the module builds a new helper every time,
    // so nothing is cached here.
    DeviceInfoHelper result = module.provideMediaStoreHelper(contextProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<DeviceInfoHelper> create(PhotoGridModule module,
      Provider<Context> contextProvider) {
    return new MediaStoreHelperFactory(module, contextProvider);
  }
}
