/*
 * Dagger factory that produces the screen's presenter. On each get it pulls a Context, a
 * MediaStoreHelper and a DeviceInfoHelper from their providers, passes them to the module's
 * providePresenter and rejects a null result. Each call therefore yields a new
 * FullScreenVaultPhotoPresenterImpl.
 */
package com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto;

import android.content.Context;

import com.bravofen.theapplock.util.DeviceInfoHelper;
import com.bravofen.theapplock.util.MediaStoreHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FullScreenVaultPhotoPresenterFactory implements Factory<FullScreenVaultPhotoPresenter> {
  private final FullScreenVaultPhotoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MediaStoreHelper> preferenceStoreProvider;

  private final Provider<DeviceInfoHelper> fileStoreProvider;

  public FullScreenVaultPhotoPresenterFactory(FullScreenVaultPhotoModule module,
      Provider<Context> contextProvider, Provider<MediaStoreHelper> preferenceStoreProvider,
      Provider<DeviceInfoHelper> fileStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.fileStoreProvider = fileStoreProvider;
  }

  public static Factory<FullScreenVaultPhotoPresenter> create(
      FullScreenVaultPhotoModule module, Provider<Context> contextProvider,
      Provider<MediaStoreHelper> preferenceStoreProvider,
      Provider<DeviceInfoHelper> fileStoreProvider) {
    return new FullScreenVaultPhotoPresenterFactory(
        module, contextProvider, preferenceStoreProvider, fileStoreProvider);
  }

  @Override
  public FullScreenVaultPhotoPresenter get() {
    // The providers are resolved when get is called, not when the factory is constructed, so the
    // factory can be built before its dependencies can be produced.
    return Preconditions.checkNotNull(
        module.providePresenter(
            contextProvider.get(), preferenceStoreProvider.get(), fileStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
