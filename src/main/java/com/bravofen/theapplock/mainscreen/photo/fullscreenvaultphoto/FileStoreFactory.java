/*
 * Dagger factory that supplies a DeviceInfoHelper by passing the Context from its provider to the
 * module's provideFileStore, and throws if the module returns null.
 */
package com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto;

import android.content.Context;

import com.bravofen.theapplock.util.DeviceInfoHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileStoreFactory implements Factory<DeviceInfoHelper> {
  private final FullScreenVaultPhotoModule module;

  private final Provider<Context> contextProvider;

  public FileStoreFactory(FullScreenVaultPhotoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static Factory<DeviceInfoHelper> create(
      FullScreenVaultPhotoModule module, Provider<Context> contextProvider) {
    return new FileStoreFactory(module, contextProvider);
  }

  @Override
  public DeviceInfoHelper get() {
    // The Context is read on each get, and the module builds a new helper every call, so no
    // instance is shared between calls.
    return Preconditions.checkNotNull(
        module.provideFileStore(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
