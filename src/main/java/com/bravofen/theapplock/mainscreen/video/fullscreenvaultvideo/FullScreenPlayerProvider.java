/*
 * Produces an h_2 for each get() through FullScreenVaultVideoModule.provideExoPlayer, using the
 * Context read from contextProvider at call time; the result goes through c_2.a with a message
 * about null before it is returned.
 */
package com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo;

import android.content.Context;

import com.google.android.exoplayer2.h_2;

import f.a.b_2;
import f.a.c_2;
import i.a.a_2;

public final class FullScreenPlayerProvider implements b_2<h_2> {
  private final FullScreenVaultVideoModule module;

  private final a_2<Context> contextProvider;

  public FullScreenPlayerProvider(FullScreenVaultVideoModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public h_2 get() {
    h_2 provided = module.provideExoPlayer(contextProvider.get());
    c_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * create only wraps its two arguments in a new instance; no state is shared between instances or
   * calls.
   */
  public static b_2<h_2> create(
      FullScreenVaultVideoModule module, a_2<Context> contextProvider) {
    return new FullScreenPlayerProvider(module, contextProvider);
  }
}
