/*
 * Dagger factory for VideosPresenter that holds four unresolved providers (the path listener,
 * MediaStoreHelper, DeviceInfoHelper and Context) alongside the module. Nothing is built until get
 * is called, and each get resolves all four again, passes them to VideosModule.providePresenter,
 * and refuses a null result.
 */
package com.bravofen.theapplock.mainscreen.video.vaultvideogrid;

import android.content.Context;

import com.bravofen.theapplock.util.DeviceInfoHelper;
import com.bravofen.theapplock.util.MediaStoreHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideosPresenterFactory implements Factory<VideosPresenter> {
  private final VideosModule module;

  private final Provider<VideoPathListener> vaultFileStoreProvider;

  private final Provider<MediaStoreHelper> mediaStoreHelperProvider;

  private final Provider<DeviceInfoHelper> vaultPathsProvider;

  private final Provider<Context> contextProvider;

  public VideosPresenterFactory(VideosModule module,
      Provider<VideoPathListener> vaultFileStoreProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider,
      Provider<DeviceInfoHelper> vaultPathsProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.vaultFileStoreProvider = vaultFileStoreProvider;
    this.mediaStoreHelperProvider = mediaStoreHelperProvider;
    this.vaultPathsProvider = vaultPathsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideosPresenter get() {
    // The providers are resolved left to right in providePresenter's parameter order, and their
    // Provider types fix which one feeds which parameter.
    VideosPresenter instance = module.providePresenter(vaultFileStoreProvider.get(), mediaStoreHelperProvider.get(), vaultPathsProvider.get(), contextProvider.get());
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same parameters in the same order.
   */
  public static Factory<VideosPresenter> create(VideosModule module,
      Provider<VideoPathListener> vaultFileStoreProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider,
      Provider<DeviceInfoHelper> vaultPathsProvider, Provider<Context> contextProvider) {
    return new VideosPresenterFactory(module, vaultFileStoreProvider, mediaStoreHelperProvider, vaultPathsProvider, contextProvider);
  }
}
