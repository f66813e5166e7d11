/*
 * Builds the intro screen's object graph and fills AppIntroActivity's fields. The Builder collects
 * an IntroModule, created on demand, and an AppModule that must be supplied. The constructor then
 * runs initialize, which makes one factory per dependency, wraps each with f.a.a_2.a and feeds it
 * the provider fields it needs. Context feeds the shared preferences and the database, those feed
 * the preference and database stores, and those feed the lock manager. inject reads the presenter,
 * context and consent manager from those providers and assigns them to the activity, so it relies
 * on initialize having run.
 */
package com.bravofen.theapplock.intro;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.bravofen.theapplock.app.AppModule;
import com.bravofen.theapplock.app.AppModule_ProvideConsentManagerFactory;
import com.bravofen.theapplock.app.AppModule_ProvideContextFactory;
import com.bravofen.theapplock.app.AppModule_ProvideDatabaseHelperFactory;
import com.bravofen.theapplock.app.AppModule_ProvidePreferenceStoreFactory;
import com.bravofen.theapplock.app.AppModule_ProvideSharedPreferencesFactory;
import com.bravofen.theapplock.app.AppModule_ProvideSqliteDatabaseFactory;
import com.bravofen.theapplock.app.AppModule_ProvideStorageFactory;
import com.bravofen.theapplock.util.ConsentManager;

public final class AppIntroComponentImpl extends AppIntroComponent {
  private i.a.a_2<PinStore> pinStoreProvider;

  private i.a.a_2<PatternStore> patternStoreProvider;

  private i.a.a_2<Context> contextProvider;

  private i.a.a_2<SharedPreferences> sharedPrefsProvider;

  private i.a.a_2<e.e.a.a.a.c.a_2> lockPrefsProvider;

  private i.a.a_2<SQLiteDatabase> databaseProvider;

  private i.a.a_2<k.a.a.e_2> storeProvider;

  private i.a.a_2<e.e.a.a.a.a_2> lockManagerProvider;

  private i.a.a_2<IntroRepository> repositoryProvider;

  private i.a.a_2<IntroPresenter> presenterProvider;

  private i.a.a_2<ConsentManager> settingsProvider;

  private AppIntroComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The PIN and pattern stores need only the intro module, so they are built first; each later
    // factory takes earlier provider fields as arguments, so every field must be assigned before
    // the line that reads it.
    this.pinStoreProvider = f.a.a_2.a(PinStore_Factory.create(builder.introModule));

    this.patternStoreProvider = f.a.a_2.a(PatternStore_Factory.create(builder.introModule));

    this.contextProvider = f.a.a_2.a(AppModule_ProvideContextFactory.create(builder.appModule));

    // Both shared preferences and the database are derived from the same contextProvider.
    this.sharedPrefsProvider = f.a.a_2.a(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule, contextProvider));

    this.lockPrefsProvider = f.a.a_2.a(AppModule_ProvidePreferenceStoreFactory.create(builder.appModule, sharedPrefsProvider));

    this.databaseProvider = f.a.a_2.a(AppModule_ProvideSqliteDatabaseFactory.create(builder.appModule, contextProvider));

    this.storeProvider = f.a.a_2.a(AppModule_ProvideDatabaseHelperFactory.create(builder.appModule, databaseProvider));

    // One lockManagerProvider, built from the preference store and the database store, is shared
    // below by the repository and the consent manager.
    this.lockManagerProvider = f.a.a_2.a(AppModule_ProvideStorageFactory.create(builder.appModule, lockPrefsProvider, storeProvider));

    // The repository gets the PIN store, pattern store and lock manager providers in the order
    // IntroRepository_Factory expects them.
    this.repositoryProvider = f.a.a_2.a(IntroRepository_Factory.create(builder.introModule, pinStoreProvider, patternStoreProvider, lockManagerProvider));

    this.presenterProvider = f.a.a_2.a(IntroPresenter_Factory.create(builder.introModule, repositoryProvider));

    // The consent manager reuses contextProvider and lockManagerProvider instead of building its
    // own.
    this.settingsProvider = f.a.a_2.a(AppModule_ProvideConsentManagerFactory.create(builder.appModule, contextProvider, lockManagerProvider));

  }

  public void inject(AppIntroActivity appIntroActivity) {
    injectActivity(appIntroActivity);
  }

  /**
   * Assigns presenter, context and settings in that order, each taken by get() from a provider set
   * in initialize, and returns the same activity it was given.
   */
  private AppIntroActivity injectActivity(AppIntroActivity instance) {
    AppIntroMembersInjector.injectPresenter(instance, presenterProvider.get());
    AppIntroMembersInjector.injectContext(instance, contextProvider.get());
    AppIntroMembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  public static final class Builder {
    private IntroModule introModule;

    private AppModule appModule;

    private Builder() {
    }

    /**
     * introModule falls back to a new IntroModule, but appModule has no default: build throws
     * IllegalStateException naming AppModule when setAppModule was never called.
     */
    public AppIntroComponent build() {
      if (introModule == null) {
        this.introModule = new IntroModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppIntroComponentImpl(this);
    }

    public Builder setAppModule(AppModule appModule) {
      // The module passes through f.a.c_2.a before it is stored, the same call the factories apply
      // to what they return.
      this.appModule = f.a.c_2.a(appModule);
      return this;
    }

    public Builder setIntroModule(IntroModule introModule) {
      this.introModule = f.a.c_2.a(introModule);
      return this;
    }
  }
}
