/*
 * Writes the receiver's package-visible presenter field. An instance made by create() reads the
 * presenter from its raw provider on every injectMembers call. The component skips that route and
 * calls the static injectPresenter with a value it has already fetched.
 */
package com.bravofen.theapplock.settings;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InstallDetectionReceiver_MembersInjector implements MembersInjector<InstallDetectionReceiver> {
  private final Provider presenterProvider;

  private InstallDetectionReceiver_MembersInjector(Provider presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InstallDetectionReceiver> create(Provider presenterProvider) {
    return new InstallDetectionReceiver_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InstallDetectionReceiver instance) {
    // The cast is required because the raw Provider returns Object.
    injectPresenter(instance, (SettingsMVP.Presenter) presenterProvider.get());
  }

  public static void injectPresenter(InstallDetectionReceiver instance,
      SettingsMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
