/*
 * Wires the list layer: a preferences-backed LockedAppsStore, and a LockPresenter built on that
 * store and a Context; each call builds a new object.
 */
package app.lock.list;

import android.content.Context;

import app.lock.LockSettingsRepository;

public class LockModule {

  public LockedAppsStore provideRepository(LockSettingsRepository repository) {
    return new PrefsLockedAppsStore(repository);
  }

  public LockListPresenter provideLockPresenter(LockedAppsStore repository,
      Context context) {
    return new LockPresenter(repository, context);
  }
}
