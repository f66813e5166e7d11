/*
 * Adapts VaultModule.provideAnalytics to a Provider of Analytics, resolving the
 * LockSettingsRepository from analyticsProvider at each get.
 */
package app.storage;

import app.lock.LockSettingsRepository;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewProviderFactory implements Provider<Analytics> {
  private final VaultModule module;

  private final Provider<LockSettingsRepository> analyticsProvider;

  private ViewProviderFactory(VaultModule module,
      Provider<LockSettingsRepository> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Analytics get() {
    return provideView(module, analyticsProvider.get());
  }

  public static ViewProviderFactory create(VaultModule module,
      Provider<LockSettingsRepository> analyticsProvider) {
    return new ViewProviderFactory(module, analyticsProvider);
  }

  public static Analytics provideView(VaultModule module, LockSettingsRepository analytics) {
    // The module wraps the repository in an AnalyticsTracker, and a null result throws here
    // instead of being injected. VaultComponent memoizes this factory with DoubleCheck.
    return Preconditions.checkNotNullFromProvides(module.provideAnalytics(analytics));
  }
}
