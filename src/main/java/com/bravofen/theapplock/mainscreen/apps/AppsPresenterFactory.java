/*
 * Builds the AppsView presenter for the dependency graph: it pulls a repository, an activity, a
 * DeviceInfoHelper and a ConsentManager from their providers and passes them to
 * AppsModule.providePresenter.
 */
package com.bravofen.theapplock.mainscreen.apps;

import android.app.Activity;

import com.bravofen.theapplock.util.ConsentManager;
import com.bravofen.theapplock.util.DeviceInfoHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsPresenterFactory implements Factory<AppsView> {
  private final AppsModule module;

  /**
   * Providers are held rather than their values, so nothing is built until get is called.
   */
  private final Provider<AppLockRepository> repositoryProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<DeviceInfoHelper> permissionHelperProvider;

  private final Provider<ConsentManager> consentManagerProvider;

  public AppsPresenterFactory(AppsModule module, Provider<AppLockRepository> repositoryProvider,
      Provider<Activity> activityProvider, Provider<DeviceInfoHelper> permissionHelperProvider,
      Provider<ConsentManager> consentManagerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.activityProvider = activityProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.consentManagerProvider = consentManagerProvider;
  }

  public static Factory<AppsView> create(AppsModule module, Provider<AppLockRepository> repositoryProvider,
      Provider<Activity> activityProvider, Provider<DeviceInfoHelper> permissionHelperProvider,
      Provider<ConsentManager> consentManagerProvider) {
    return new AppsPresenterFactory(module, repositoryProvider, activityProvider,
        permissionHelperProvider, consentManagerProvider);
  }

  @Override public AppsView get() {
    // Each get reads all four providers in this order; in DaggerAppsComponent they are
    // DoubleCheck-wrapped, so the first call builds the repository, activity, helper and consent
    // manager, and later calls reuse them.
    AppsView result =
        module.providePresenter(repositoryProvider.get(), activityProvider.get(), permissionHelperProvider.get(),
            consentManagerProvider.get());
    // A null presenter from the module throws NullPointerException with this message.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
