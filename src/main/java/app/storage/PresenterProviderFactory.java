/*
 * Supplies VaultPresenter instances by pulling the analytics, media saver, device info and context
 * from their providers on each get and passing them to VaultModule.providePresenter.
 * VaultComponent wraps this factory in DoubleCheck, so within one injector the presenter is built
 * once.
 */
package app.storage;

import android.content.Context;

import app.lock.feature.DeviceInfo;
import app.lock.feature.MediaSaver;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterProviderFactory implements Provider<VaultPresenter> {
  private final VaultModule module;

  private final Provider<Analytics> viewProvider;

  private final Provider<MediaSaver> helperProvider;

  private final Provider<DeviceInfo> mediaHelperProvider;

  private final Provider<Context> contextProvider;

  private PresenterProviderFactory(VaultModule module, Provider<Analytics> viewProvider,
      Provider<MediaSaver> helperProvider, Provider<DeviceInfo> mediaHelperProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.helperProvider = helperProvider;
    this.mediaHelperProvider = mediaHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VaultPresenter get() {
    // The providers are queried in argument order. Those passed in from VaultComponent are
    // themselves memoized, so repeated calls reuse their values.
    return providePresenter(module, viewProvider.get(), helperProvider.get(), mediaHelperProvider.get(), contextProvider.get());
  }

  public static PresenterProviderFactory create(VaultModule module,
      Provider<Analytics> viewProvider, Provider<MediaSaver> helperProvider,
      Provider<DeviceInfo> mediaHelperProvider, Provider<Context> contextProvider) {
    return new PresenterProviderFactory(module, viewProvider, helperProvider, mediaHelperProvider, contextProvider);
  }

  public static VaultPresenter providePresenter(VaultModule module, Analytics view,
      MediaSaver helper, DeviceInfo mediaHelper, Context context) {
    // checkNotNullFromProvides throws if the module returns null, instead of letting a null
    // presenter be injected.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(view, helper, mediaHelper, context));
  }
}
