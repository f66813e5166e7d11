/*
 * Adapts VaultModule.provideHelper to a Provider of MediaSaver, fetching the context from its
 * provider each time get is called.
 */
package app.storage;

import android.content.Context;

import app.lock.feature.MediaSaver;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HelperProviderFactory implements Provider<MediaSaver> {
  private final VaultModule module;

  private final Provider<Context> contextProvider;

  private HelperProviderFactory(VaultModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaSaver get() {
    return provideHelper(module, contextProvider.get());
  }

  public static HelperProviderFactory create(VaultModule module,
      Provider<Context> contextProvider) {
    return new HelperProviderFactory(module, contextProvider);
  }

  public static MediaSaver provideHelper(VaultModule module, Context context) {
    // Throws rather than passing on null; VaultModule returns a new MediaSaver on every call, so
    // any sharing comes from the DoubleCheck wrapper in VaultComponent.
    return Preconditions.checkNotNullFromProvides(module.provideHelper(context));
  }
}
