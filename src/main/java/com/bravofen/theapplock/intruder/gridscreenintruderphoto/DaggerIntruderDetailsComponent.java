/*
 * Wires the intruder grid screen's object graph: initialize builds a chain of providers from the
 * two modules, and inject writes the resulting presenter and consent manager into the activity.
 * Every provider is wrapped in DoubleCheck, so each object is created on its first get() and then
 * reused for the life of this component instance. Context feeds preferences, then the preference
 * store, and separately the database, then the entity database. Both of those feed the lock
 * settings repository, which feeds the data source and then the presenter. Each build() call makes
 * a new component with fresh instances.
 */
package com.bravofen.theapplock.intruder.gridscreenintruderphoto;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import app.consent.ConsentInfoFactory;
import app.consent.ConsentManagerFactory;
import app.consent.ConsentModule;
import app.consent.ContextFactory;
import app.consent.DatabaseFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.PreferencesFactory;
import app.consent.RepositoryFactory;
import app.consent.SessionFactory;
import app.lock.LockSettingsRepository;
import app.lock.feature.ConsentManager;
import app.lock.feature.DeviceInfo;
import database.EntityDatabase;
import intruder.DataSourceFactory;
import intruder.IntruderDataSource;
import intruder.IntruderModule;
import intruder.IntruderPresenter;
import intruder.PresenterFactory;
import preferences.PreferenceStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class DaggerIntruderDetailsComponent implements IntruderDetailsComponent {

  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<PreferenceStore> storageProvider;

  private Provider<SQLiteDatabase> databaseProvider;

  private Provider<EntityDatabase> sourceProvider;

  private Provider<LockSettingsRepository> intruderDbProvider;

  private Provider<IntruderDataSource> repositoryProvider;

  private Provider<IntruderPresenter> presenterProvider;

  private Provider<ConsentManager> settingsProvider;

  private Provider<DeviceInfo> deviceInfoProvider;

  private DaggerIntruderDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory receives its dependencies' Provider fields at create
   * time, so a provider must be assigned before any factory that takes it, or that factory would
   * hold null.
   */
  private void initialize(final Builder builder) {

    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(builder.appModule));

    this.preferencesProvider =
        DoubleCheck.provider(
            PreferencesFactory.create(builder.appModule, contextProvider));

    this.storageProvider =
        DoubleCheck.provider(
            PreferenceStoreFactory.create(builder.appModule, preferencesProvider));

    this.databaseProvider =
        DoubleCheck.provider(
            DatabaseFactory.create(builder.appModule, contextProvider));

    this.sourceProvider =
        DoubleCheck.provider(
            RepositoryFactory.create(builder.appModule, databaseProvider));

    // Shared by the data source and the settings provider below, so both receive the same
    // repository instance.
    this.intruderDbProvider =
        DoubleCheck.provider(
            SessionFactory.create(
                builder.appModule, storageProvider, sourceProvider));

    this.repositoryProvider =
        DoubleCheck.provider(
            DataSourceFactory.create(
                builder.intruderModule, intruderDbProvider));

    this.deviceInfoProvider =
        DoubleCheck.provider(ConsentManagerFactory.create(builder.appModule, contextProvider));

    this.presenterProvider =
        DoubleCheck.provider(
            PresenterFactory.create(
                builder.intruderModule, repositoryProvider, deviceInfoProvider));

    this.settingsProvider =
        DoubleCheck.provider(
            ConsentInfoFactory.create(
                builder.appModule, contextProvider, intruderDbProvider));
  }

  private void injectFields(IntruderDetailsActivity activity) {

    // The first get() creates the presenter and later calls return the cached one, so injecting
    // twice yields the same object.
    IntruderDetailsInjector.injectPresenter(activity, presenterProvider.get());

    IntruderDetailsInjector.injectSettings(activity, settingsProvider.get());
  }

  @Override
  public void inject(IntruderDetailsActivity activity) {
    injectFields(activity);
  }

  public static final class Builder {
    private ConsentModule appModule;

    private IntruderModule intruderModule;

    private Builder() {
    }

    public Builder appModule(ConsentModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder intruderModule(IntruderModule intruderModule) {
      this.intruderModule = Preconditions.checkNotNull(intruderModule);
      return this;
    }

    /**
     * Both modules are required, and a missing one fails here with an IllegalStateException naming
     * its class. Passing null to a setter fails earlier, in checkNotNull.
     */
    public IntruderDetailsComponent build() {
      if (appModule == null) {
          throw new IllegalStateException(ConsentModule.class.getCanonicalName() + " must be set");
        }
      if (intruderModule == null) {
          throw new IllegalStateException(
              IntruderModule.class.getCanonicalName() + " must be set");
        }
      return new DaggerIntruderDetailsComponent(this);
    }
  }
}
