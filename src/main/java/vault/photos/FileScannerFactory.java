/*
 * Supplies a MediaSaver for dependency injection: each get() pulls a Context from the held
 * provider and hands it to the module, which builds a new scanner, and a null result fails with an
 * exception.
 */
package vault.photos;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.lock.feature.MediaSaver;

public final class FileScannerFactory implements Provider<MediaSaver> {
  private final VaultPhotoModule module;

  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only through create().
   */
  private FileScannerFactory(VaultPhotoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaSaver get() {
    return provideMediaScanner(module, contextProvider.get());
  }

  public static FileScannerFactory create(VaultPhotoModule module,
      Provider<Context> contextProvider) {
    return new FileScannerFactory(module, contextProvider);
  }

  public static MediaSaver provideMediaScanner(VaultPhotoModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.createMediaScanner(context));
  }
}
