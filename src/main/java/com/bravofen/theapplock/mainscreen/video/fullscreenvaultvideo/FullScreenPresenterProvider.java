/*
 * Builds a FullScreenVaultVideoPresenter on each get() by pulling a Context, a MediaStoreHelper, a
 * DeviceInfoHelper and an h_2 from the four providers and passing them to
 * FullScreenVaultVideoModule.provideVaultPresenter. Each provider is asked again on every get(),
 * so whether the helpers and player are shared between presenters depends on what those providers
 * return. The result then goes through c_2.a with a message about null before it is returned.
 */
package com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo;

import android.content.Context;

import com.google.android.exoplayer2.h_2;
import com.bravofen.theapplock.util.DeviceInfoHelper;
import com.bravofen.theapplock.util.MediaStoreHelper;

import f.a.b_2;
import f.a.c_2;
import i.a.a_2;

public final class FullScreenPresenterProvider implements b_2<FullScreenVaultVideoPresenter> {
  private final FullScreenVaultVideoModule module;

  private final a_2<Context> contextProvider;

  private final a_2<MediaStoreHelper> helperProvider;

  private final a_2<DeviceInfoHelper> fileHelperProvider;

  private final a_2<h_2> playerProvider;

  public FullScreenPresenterProvider(FullScreenVaultVideoModule module,
      a_2<Context> contextProvider, a_2<MediaStoreHelper> helperProvider,
      a_2<DeviceInfoHelper> fileHelperProvider, a_2<h_2> playerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public FullScreenVaultVideoPresenter get() {
    FullScreenVaultVideoPresenter provided = module.provideVaultPresenter(contextProvider.get(), helperProvider.get(), fileHelperProvider.get(), playerProvider.get());
    c_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * create takes the providers in the constructor's order and does nothing beyond building the
   * instance.
   */
  public static b_2<FullScreenVaultVideoPresenter> create(
      FullScreenVaultVideoModule module, a_2<Context> contextProvider,
      a_2<MediaStoreHelper> helperProvider, a_2<DeviceInfoHelper> fileHelperProvider,
      a_2<h_2> playerProvider) {
    return new FullScreenPresenterProvider(module, contextProvider, helperProvider, fileHelperProvider, playerProvider);
  }
}
