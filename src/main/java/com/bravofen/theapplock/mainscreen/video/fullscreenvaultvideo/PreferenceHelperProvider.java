/*
 * Yields a MediaStoreHelper per get() by handing the current Context and SharedPreferences from
 * the two providers to FullScreenVaultVideoModule.provideFileManager, then passes the result and a
 * null-related message to c_2.a before returning it.
 */
package com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravofen.theapplock.util.MediaStoreHelper;

import f.a.b_2;
import f.a.c_2;
import i.a.a_2;

public final class PreferenceHelperProvider implements b_2<MediaStoreHelper> {
  private final FullScreenVaultVideoModule module;

  private final a_2<Context> contextProvider;

  private final a_2<SharedPreferences> preferencesProvider;

  public PreferenceHelperProvider(FullScreenVaultVideoModule module,
      a_2<Context> contextProvider, a_2<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MediaStoreHelper get() {
    // Both providers are read on every call, so separate get() calls can receive different
    // SharedPreferences if their provider returns new ones.
    MediaStoreHelper provided = module.provideFileManager(contextProvider.get(), preferencesProvider.get());
    c_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static b_2<MediaStoreHelper> create(
      FullScreenVaultVideoModule module, a_2<Context> contextProvider,
      a_2<SharedPreferences> preferencesProvider) {
    return new PreferenceHelperProvider(module, contextProvider, preferencesProvider);
  }
}
