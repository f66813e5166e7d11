/*
 * Supplies a PhotoGridNavigator by taking an a_2 from its provider and passing it to
 * PhotoGridModule.provideNavigator. It throws a NullPointerException if the module returns null.
 */
package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.lock.settings.a_2;
import javax.inject.Provider;

public final class PhotoGridNavigatorFactory implements Factory<PhotoGridNavigator> {
  private final PhotoGridModule module;

  private final Provider<a_2> navigatorProvider;

  public PhotoGridNavigatorFactory(PhotoGridModule module,
      Provider<a_2> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PhotoGridNavigator get() {
    // A fresh a_2 is requested from the provider on every get(), so each navigator wraps whatever
    // that provider returns at that moment.
    PhotoGridNavigator result = module.provideNavigator(navigatorProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<PhotoGridNavigator> create(PhotoGridModule module,
      Provider<a_2> navigatorProvider) {
    return new PhotoGridNavigatorFactory(module, navigatorProvider);
  }
}
