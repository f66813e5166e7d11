package app.player;

import X6.c_2;
import X6.d_2;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

public final class ExoPlayerProvider implements d_2<ExoPlayer> {
  private final VideoModule module;

  private final d_2<Context> contextProvider;

  private ExoPlayerProvider(VideoModule module, d_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoPlayer get() {
    // The context is resolved on every get, and each get builds a new ExoPlayer through the
    // module.
    return providePlayer(module, contextProvider.get());
  }

  public static ExoPlayerProvider create(VideoModule module, d_2<Context> contextProvider) {
    return new ExoPlayerProvider(module, contextProvider);
  }

  /**
   * Static, so callers can supply the module and context without creating a provider.
   */
  public static ExoPlayer providePlayer(VideoModule instance, Context context) {
    return c_2.d(instance.createPlayer(context));
  }
}
