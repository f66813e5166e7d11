/*
 * Supplies an ExoPlayer to Dagger: get() resolves a Context from the injected provider and passes
 * it to VideoModule.createPlayer through the static providePlayer. Each get() call builds and
 * returns a separate player, since this class caches nothing.
 */
package app.player;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

public final class ExoPlayerProvider implements Provider<ExoPlayer> {
  private final VideoModule module;

  private final Provider<Context> contextProvider;

  private ExoPlayerProvider(VideoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoPlayer get() {
    return providePlayer(module, contextProvider.get());
  }

  public static ExoPlayerProvider create(VideoModule module, Provider<Context> contextProvider) {
    return new ExoPlayerProvider(module, contextProvider);
  }

  public static ExoPlayer providePlayer(VideoModule instance, Context context) {
    // Throws instead of passing on a null returned by the module.
    return Preconditions.checkNotNullFromProvides(instance.createPlayer(context));
  }
}
