/*
 * Supplies a MediaSaver to Dagger: get() resolves a Context from the injected provider and passes
 * it to VideoModule.createDataSource through the static provideDataSource. Each get() call builds
 * a new MediaSaver, since this class caches nothing.
 */
package app.player;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.lock.feature.MediaSaver;

public final class DataSourceProvider implements Provider<MediaSaver> {
  private final VideoModule module;

  private final Provider<Context> contextProvider;

  private DataSourceProvider(VideoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaSaver get() {
    return provideDataSource(module, contextProvider.get());
  }

  public static DataSourceProvider create(VideoModule module, Provider<Context> contextProvider) {
    return new DataSourceProvider(module, contextProvider);
  }

  public static MediaSaver provideDataSource(VideoModule instance, Context context) {
    // Throws instead of passing on a null returned by the module.
    return Preconditions.checkNotNullFromProvides(instance.createDataSource(context));
  }
}
