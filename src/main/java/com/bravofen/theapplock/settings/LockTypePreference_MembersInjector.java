/*
 * Writes the lock-type preference's presenter field. An instance from create() reads the presenter
 * from its raw provider on each injectMembers call, while the component calls injectPresenter
 * directly with its own value.
 */
package com.bravofen.theapplock.settings;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LockTypePreference_MembersInjector implements MembersInjector<LockTypePreference> {
  private final Provider presenterProvider;

  private LockTypePreference_MembersInjector(Provider presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LockTypePreference> create(Provider presenterProvider) {
    return new LockTypePreference_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LockTypePreference instance) {
    // The cast is required because the raw Provider returns Object.
    injectPresenter(instance, (SettingsMVP.Presenter) presenterProvider.get());
  }

  public static void injectPresenter(LockTypePreference instance, SettingsMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
