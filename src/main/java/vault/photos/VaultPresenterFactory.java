/*
 * Supplies a vault photo presenter for dependency injection: each get() pulls a fresh Context,
 * MediaSaver and DeviceInfo from their providers and passes them to the module, which builds a new
 * presenter.
 */
package vault.photos;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.lock.feature.DeviceInfo;
import app.lock.feature.MediaSaver;

public final class VaultPresenterFactory implements Provider<VaultPhotoPresenter> {
  private final VaultPhotoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MediaSaver> mediaSaverProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Private, so instances come only through create().
   */
  private VaultPresenterFactory(
      VaultPhotoModule module,
      Provider<Context> contextProvider,
      Provider<MediaSaver> mediaSaverProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mediaSaverProvider = mediaSaverProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public VaultPhotoPresenter get() {
    return provideVaultPresenter(module, contextProvider.get(), mediaSaverProvider.get(), deviceInfoProvider.get());
  }

  public static VaultPresenterFactory create(
      VaultPhotoModule module,
      Provider<Context> contextProvider,
      Provider<MediaSaver> mediaSaverProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new VaultPresenterFactory(module, contextProvider, mediaSaverProvider, deviceInfoProvider);
  }

  /**
   * Static so a presenter can be built from plain values without a factory; a null from the module
   * fails with an exception instead of being returned.
   */
  public static VaultPhotoPresenter provideVaultPresenter(
      VaultPhotoModule instance, Context context, MediaSaver mediaSaver, DeviceInfo deviceInfo) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(context, mediaSaver, deviceInfo));
  }
}
