/*
 * Supplies a DeviceInfoHelper on each get() by passing the Context that contextProvider returns at
 * that moment to FullScreenVaultVideoModule.provideStorageHelper, then hands the result and a
 * null-related message to c_2.a before returning it.
 */
package com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo;

import android.content.Context;

import com.bravofen.theapplock.util.DeviceInfoHelper;

import f.a.b_2;
import f.a.c_2;
import i.a.a_2;

public final class FileHelperProvider implements b_2<DeviceInfoHelper> {
  private final FullScreenVaultVideoModule module;

  private final a_2<Context> contextProvider;

  public FileHelperProvider(FullScreenVaultVideoModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfoHelper get() {
    // The Context is fetched again on every call and nothing is cached, so each get() yields
    // whatever provideStorageHelper builds for that call.
    DeviceInfoHelper provided = module.provideStorageHelper(contextProvider.get());
    c_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static b_2<DeviceInfoHelper> create(
      FullScreenVaultVideoModule module, a_2<Context> contextProvider) {
    return new FileHelperProvider(module, contextProvider);
  }
}
