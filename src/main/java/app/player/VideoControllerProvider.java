/*
 * Supplies the playlist controller to Dagger: each get() pulls a Context, MediaSaver, DeviceInfo
 * and ExoPlayer from four injected providers and hands them to VideoModule.createController.
 * Whether the player and saver are shared between controllers depends on the providers passed to
 * create().
 */
package app.player;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import app.lock.feature.DeviceInfo;
import app.lock.feature.MediaSaver;

public final class VideoControllerProvider implements Provider<VideoPlaylistController> {
  private final VideoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MediaSaver> dataSourceProvider;

  /**
   * Despite its name, this provider supplies the DeviceInfo argument, not a listener.
   */
  private final Provider<DeviceInfo> listenerProvider;

  private final Provider<ExoPlayer> playerProvider;

  private VideoControllerProvider(VideoModule module, Provider<Context> contextProvider,
      Provider<MediaSaver> dataSourceProvider, Provider<DeviceInfo> listenerProvider,
      Provider<ExoPlayer> playerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.listenerProvider = listenerProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public VideoPlaylistController get() {
    // The values are passed in the same order as provideController's parameters: context, data
    // source, device info, player.
    return provideController(module, contextProvider.get(), dataSourceProvider.get(), listenerProvider.get(), playerProvider.get());
  }

  public static VideoControllerProvider create(VideoModule module,
      Provider<Context> contextProvider, Provider<MediaSaver> dataSourceProvider,
      Provider<DeviceInfo> listenerProvider, Provider<ExoPlayer> playerProvider) {
    return new VideoControllerProvider(module, contextProvider, dataSourceProvider, listenerProvider, playerProvider);
  }

  public static VideoPlaylistController provideController(VideoModule instance, Context context,
      MediaSaver dataSource, DeviceInfo deviceInfo, ExoPlayer player) {
    // Throws instead of passing on a null controller returned by the module.
    return Preconditions.checkNotNullFromProvides(instance.createController(context, dataSource, deviceInfo, player));
  }
}
