/*
 * Dagger factory that builds a VideoPathListener by passing the value from sourceProvider to
 * VideosModule.providePathListener and refusing a null result; create only wraps the constructor.
 */
package com.bravofen.theapplock.mainscreen.video.vaultvideogrid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideVaultFileStoreFactory implements Factory<VideoPathListener> {
  private final VideosModule module;

  private final Provider<e.e.a.a.a.a_2> sourceProvider;

  public ProvideVaultFileStoreFactory(VideosModule module, Provider<e.e.a.a.a.a_2> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public VideoPathListener get() {
    // Nothing is cached here, so each get asks sourceProvider again and calls the module method
    // again.
    VideoPathListener instance = module.providePathListener(sourceProvider.get());
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

  public static Factory<VideoPathListener> create(VideosModule module,
      Provider<e.e.a.a.a.a_2> sourceProvider) {
    return new ProvideVaultFileStoreFactory(module, sourceProvider);
  }
}
