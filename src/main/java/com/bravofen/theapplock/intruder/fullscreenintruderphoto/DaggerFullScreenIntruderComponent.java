/*
 * Builds the object graph for the full-screen intruder photo screen and injects it into
 * FullScreenIntruderDetailsActivity. The Builder takes an AppModule and a
 * FullScreenIntruderModule, and build refuses to continue without both. initialize chains
 * providers in dependency order. Context feeds shared preferences and the SQLite database. The
 * preference store and the database helper are built on top of those, and both feed the storage
 * provider. Storage feeds the intruder details provider, then the presenter, and together with
 * context the consent manager. Each factory is passed through f.a.a_2.a before being stored.
 * inject then sets the activity's presenter and preferences from these providers.
 */
package com.bravofen.theapplock.intruder.fullscreenintruderphoto;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.bravofen.theapplock.app.AppModule;
import com.bravofen.theapplock.app.ProvideConsentManagerFactory;
import com.bravofen.theapplock.app.ProvideContextFactory;
import com.bravofen.theapplock.app.ProvideDatabaseHelperFactory;
import com.bravofen.theapplock.app.ProvidePreferenceStoreFactory;
import com.bravofen.theapplock.app.ProvideSharedPreferencesFactory;
import com.bravofen.theapplock.app.ProvideSqliteDatabaseFactory;
import com.bravofen.theapplock.app.ProvideStorageFactory;
import com.bravofen.theapplock.util.ConsentManager;

import dagger.internal.Preconditions;

import database.sqlite.core.ModelDatabase;

import javax.inject.Provider;

import app.lock.settings.LockSettings;
import lockdata.core.local.db.store.prefs.StorageHelper;

public final class DaggerFullScreenIntruderComponent implements FullScreenIntruderComponent {
  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<StorageHelper> preferenceStoreProvider;

  private Provider<SQLiteDatabase> databaseProvider;

  private Provider<ModelDatabase> dataSourceProvider;

  private Provider<LockSettings> detailsDaoProvider;

  private Provider<IntruderDetailsProvider> detailsProviderProvider;

  private Provider<IntruderDetailsPresenter> presenterProvider;

  private Provider<ConsentManager> preferencesHelperProvider;

  private DaggerFullScreenIntruderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each assignment below reads providers assigned above it, so moving a line after a dependent
    // would hand a null field to that factory.
    this.contextProvider = f.a.a_2.a(ProvideContextFactory.create(builder.appModule));
    this.preferencesProvider =
        f.a.a_2.a(ProvideSharedPreferencesFactory.create(builder.appModule, contextProvider));
    this.preferenceStoreProvider =
        f.a.a_2.a(ProvidePreferenceStoreFactory.create(builder.appModule, preferencesProvider));
    this.databaseProvider =
        f.a.a_2.a(ProvideSqliteDatabaseFactory.create(builder.appModule, contextProvider));
    this.dataSourceProvider =
        f.a.a_2.a(ProvideDatabaseHelperFactory.create(builder.appModule, databaseProvider));
    // The storage provider needs both the preference-store chain and the database chain, so both
    // must already be set here.
    this.detailsDaoProvider =
        f.a.a_2.a(
            ProvideStorageFactory.create(
                builder.appModule, preferenceStoreProvider, dataSourceProvider));
    this.detailsProviderProvider =
        f.a.a_2.a(
            FullScreenIntruderModule_ProvideDetailsProviderFactory.create(
                builder.fullScreenIntruderModule, detailsDaoProvider));
    this.presenterProvider =
        f.a.a_2.a(
            FullScreenIntruderModule_ProvidePresenterFactory.create(
                builder.fullScreenIntruderModule, detailsProviderProvider));
    // The consent manager reuses contextProvider and detailsDaoProvider instead of creating its
    // own chains.
    this.preferencesHelperProvider =
        f.a.a_2.a(
            ProvideConsentManagerFactory.create(
                builder.appModule, contextProvider, detailsDaoProvider));
  }

  private FullScreenIntruderDetailsActivity injectActivity(
      FullScreenIntruderDetailsActivity activity) {
    // The presenter is set first, then preferences; each value comes from get() on the stored
    // provider.
    FullScreenIntruderMembersInjector.injectPresenter(activity, presenterProvider.get());
    FullScreenIntruderMembersInjector.injectPreferences(activity, preferencesHelperProvider.get());
    return activity;
  }

  @Override
  public void inject(FullScreenIntruderDetailsActivity activity) {
    injectActivity(activity);
  }

  /**
   * Collects the two modules the component needs; both setters return the builder so calls can be
   * chained.
   */
  public static final class Builder {
    private AppModule appModule;

    private FullScreenIntruderModule fullScreenIntruderModule;

    private Builder() {}

    public Builder setAppModule(AppModule appModule) {
      // checkNotNull rejects a null module here, so the checks in build only catch a module that
      // was never set.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setFullScreenIntruderModule(FullScreenIntruderModule fullScreenIntruderModule) {
      this.fullScreenIntruderModule = Preconditions.checkNotNull(fullScreenIntruderModule);
      return this;
    }

    public FullScreenIntruderComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (fullScreenIntruderModule == null) {
        throw new IllegalStateException(FullScreenIntruderModule.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerFullScreenIntruderComponent(this);
    }
  }
}
