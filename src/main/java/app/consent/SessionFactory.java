/*
 * Assembles a LockSettingsRepository from a PreferenceStore and an EntityDatabase, each pulled
 * from its own provider, through ConsentModule.createSession. CanShowAdsFactory,
 * ConsentInfoFactory and ShouldRequestConsentFactory cast their session providers to this type.
 */
package app.consent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.lock.LockSettingsRepository;
import database.EntityDatabase;
import preferences.PreferenceStore;

public final class SessionFactory implements Provider {
  private final ConsentModule module;

  private final Provider prefsProvider;

  private final Provider dbProvider;

  private SessionFactory(ConsentModule module, Provider prefsProvider,
                         Provider dbProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public LockSettingsRepository get() {
    // Arguments resolve in order, preferences first and then the database; an exception from
    // either provider leaves get with no repository built.
    return provideSession(module, (PreferenceStore) prefsProvider.get(), (EntityDatabase) dbProvider.get());
  }

  public static SessionFactory create(ConsentModule module, Provider prefsProvider,
                                      Provider dbProvider) {
    return new SessionFactory(module, prefsProvider, dbProvider);
  }

  public static LockSettingsRepository provideSession(ConsentModule module, PreferenceStore prefs, EntityDatabase repo) {
    return (LockSettingsRepository) Preconditions.checkNotNullFromProvides(module.createSession(prefs, repo));
  }
}
