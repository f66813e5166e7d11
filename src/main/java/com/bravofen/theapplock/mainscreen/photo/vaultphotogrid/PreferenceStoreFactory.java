/*
 * Supplies a MediaStoreHelper by fetching a Context and SharedPreferences from their providers on
 * every get() and passing both to PhotoGridModule.providePreferenceStore, which builds a new
 * helper from them. A null result throws a NullPointerException with the message below.
 */
package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravofen.theapplock.util.MediaStoreHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<MediaStoreHelper> {
  private final PhotoGridModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferenceStoreFactory(PhotoGridModule module, Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MediaStoreHelper get() {
    // Context is fetched before SharedPreferences, matching the module's parameter order. The
    // module then passes them to the MediaStoreHelper constructor in reverse order, preferences
    // first.
    MediaStoreHelper result = module.providePreferenceStore(contextProvider.get(), sharedPreferencesProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<MediaStoreHelper> create(PhotoGridModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferenceStoreFactory(module, contextProvider, sharedPreferencesProvider);
  }
}
