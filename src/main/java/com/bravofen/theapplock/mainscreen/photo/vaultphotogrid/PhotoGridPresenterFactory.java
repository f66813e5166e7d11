/*
 * Builds a PhotoGridPresenter on each get() by drawing the navigator, MediaStoreHelper,
 * DeviceInfoHelper and Context from their providers and passing them to
 * PhotoGridModule.providePresenter. The providers are read only inside get(), so construction does
 * no work. Each call yields a new presenter with freshly obtained dependencies.
 */
package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

import android.content.Context;

import com.bravofen.theapplock.util.DeviceInfoHelper;
import com.bravofen.theapplock.util.MediaStoreHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhotoGridPresenterFactory implements Factory<PhotoGridPresenter> {
  private final PhotoGridModule module;

  private final Provider<PhotoGridNavigator> navigatorProvider;

  private final Provider<MediaStoreHelper> preferenceStoreProvider;

  private final Provider<DeviceInfoHelper> mediaStoreHelperProvider;

  private final Provider<Context> contextProvider;

  public PhotoGridPresenterFactory(PhotoGridModule module,
      Provider<PhotoGridNavigator> navigatorProvider,
      Provider<MediaStoreHelper> preferenceStoreProvider,
      Provider<DeviceInfoHelper> mediaStoreHelperProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.mediaStoreHelperProvider = mediaStoreHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhotoGridPresenter get() {
    // Argument order matches providePresenter: the MediaStoreHelper goes in as preferenceStore and
    // the DeviceInfoHelper as mediaStoreHelper. Swapping these two would not compile, since their
    // types differ.
    PhotoGridPresenter result = module.providePresenter(navigatorProvider.get(), preferenceStoreProvider.get(), mediaStoreHelperProvider.get(), contextProvider.get());
    // A null presenter from the module fails here with a NullPointerException instead of being
    // injected.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<PhotoGridPresenter> create(PhotoGridModule module,
      Provider<PhotoGridNavigator> navigatorProvider,
      Provider<MediaStoreHelper> preferenceStoreProvider,
      Provider<DeviceInfoHelper> mediaStoreHelperProvider,
      Provider<Context> contextProvider) {
    return new PhotoGridPresenterFactory(module, navigatorProvider, preferenceStoreProvider, mediaStoreHelperProvider, contextProvider);
  }
}
