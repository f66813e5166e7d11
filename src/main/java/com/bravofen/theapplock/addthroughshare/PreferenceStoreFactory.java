/*
 * Supplies a MediaStoreHelper on each get call. It takes a context and shared preferences from two
 * providers and passes them to the module's providePreferenceStore. The module then builds the
 * helper with the preferences first and the context second.
 */
package com.bravofen.theapplock.addthroughshare;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravofen.theapplock.util.MediaStoreHelper;

public final class PreferenceStoreFactory implements f.a.b_2<MediaStoreHelper> {
  private final AddThroughShareModule module;
  private final i.a.a_2<Context> param0Provider;
  private final i.a.a_2<SharedPreferences> param1Provider;

  public PreferenceStoreFactory(AddThroughShareModule module,
      i.a.a_2<Context> param0Provider, i.a.a_2<SharedPreferences> param1Provider) {
    this.module = module;
    this.param0Provider = param0Provider;
    this.param1Provider = param1Provider;
  }

  @Override public MediaStoreHelper get() {
    // Both providers are asked on every get, so each call makes a new helper. The result passes
    // through f.a.c_2.a together with a fixed message.
    return f.a.c_2.a(module.providePreferenceStore(
            param0Provider.get(), param1Provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static f.a.b_2<MediaStoreHelper> create(AddThroughShareModule module, i.a.a_2<Context> param0Provider, i.a.a_2<SharedPreferences> param1Provider) {
    return new PreferenceStoreFactory(module, param0Provider, param1Provider);
  }
}
