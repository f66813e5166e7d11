/*
 * Dagger factory that supplies a MediaStoreHelper by passing the Context and SharedPreferences
 * from their providers to the module's providePreferenceStore, and throws if the module returns
 * null.
 */
package com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravofen.theapplock.util.MediaStoreHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<MediaStoreHelper> {
  private final FullScreenVaultPhotoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferenceStoreFactory(FullScreenVaultPhotoModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static Factory<MediaStoreHelper> create(
      FullScreenVaultPhotoModule module, Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferenceStoreFactory(module, contextProvider, sharedPreferencesProvider);
  }

  @Override
  public MediaStoreHelper get() {
    // Both providers are read on every get, and the module constructs a new helper each time, so
    // every call returns a separate MediaStoreHelper.
    return Preconditions.checkNotNull(
        module.providePreferenceStore(contextProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
