package app.player;

import X6.c_2;
import X6.d_2;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import app.lock.feature.DeviceInfo;
import app.lock.feature.MediaSaver;

public final class VideoControllerProvider implements d_2<VideoPlaylistController> {
  private final VideoModule module;

  private final d_2<Context> contextProvider;

  private final d_2<MediaSaver> dataSourceProvider;

  /**
   * Provides the DeviceInfo handed to the controller.
   */
  private final d_2<DeviceInfo> listenerProvider;

  private final d_2<ExoPlayer> playerProvider;

  /**
   * Private; instances come only from create.
   */
  private VideoControllerProvider(VideoModule module, d_2<Context> contextProvider,
      d_2<MediaSaver> dataSourceProvider, d_2<DeviceInfo> listenerProvider,
      d_2<ExoPlayer> playerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.listenerProvider = listenerProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public VideoPlaylistController get() {
    // All four dependencies are resolved on every get, so each call builds a new controller around
    // whatever player playerProvider yields at that moment.
    return provideController(module, contextProvider.get(), dataSourceProvider.get(), listenerProvider.get(), playerProvider.get());
  }

  public static VideoControllerProvider create(VideoModule module,
      d_2<Context> contextProvider, d_2<MediaSaver> dataSourceProvider,
      d_2<DeviceInfo> listenerProvider, d_2<ExoPlayer> playerProvider) {
    return new VideoControllerProvider(module, contextProvider, dataSourceProvider, listenerProvider, playerProvider);
  }

  /**
   * The argument order matches createController: context, data source, device info, then player.
   * Keep the two in step when adding a dependency.
   */
  public static VideoPlaylistController provideController(VideoModule instance, Context context,
      MediaSaver dataSource, DeviceInfo deviceInfo, ExoPlayer player) {
    return c_2.d(instance.createController(context, dataSource, deviceInfo, player));
  }
}
