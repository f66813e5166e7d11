package app.player;

import X6.c_2;
import X6.d_2;

import android.content.Context;

import app.lock.feature.MediaSaver;

public final class DataSourceProvider implements d_2<MediaSaver> {
  private final VideoModule module;

  private final d_2<Context> contextProvider;

  private DataSourceProvider(VideoModule module, d_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaSaver get() {
    // Each get resolves the context and builds a new MediaSaver through the module.
    return provideDataSource(module, contextProvider.get());
  }

  public static DataSourceProvider create(VideoModule module, d_2<Context> contextProvider) {
    return new DataSourceProvider(module, contextProvider);
  }

  /**
   * Static, so the module method can be used without creating a provider instance.
   */
  public static MediaSaver provideDataSource(VideoModule instance, Context context) {
    return c_2.d(instance.createDataSource(context));
  }
}
