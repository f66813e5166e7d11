package com.bravofen.theapplock.intruder.gridscreenintruderphoto;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import app.lock.settings.LockSettings;
import app.lock.settings.data.manager.prefs.StorageHelper;

import com.bravofen.theapplock.app.AppModule;
import com.bravofen.theapplock.app.ProvideConsentManagerFactory;
import com.bravofen.theapplock.app.ProvideDatabaseHelperFactory;
import com.bravofen.theapplock.app.ProvidePreferenceStoreFactory;
import com.bravofen.theapplock.app.ProvideSharedPreferencesFactory;
import com.bravofen.theapplock.app.ProvideSqliteDatabaseFactory;
import com.bravofen.theapplock.app.ProvideStorageFactory;
import com.bravofen.theapplock.util.ConsentManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sqlite.model.store.ModelDatabase;

/**
 * Builds the grid screen's object graph. Each binding is wrapped in DoubleCheck, so it is created
 * at most once per component instance.
 */
public final class DaggerIntruderDetailsComponent implements IntruderDetailsComponent {

  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<StorageHelper> storageProvider;

  private Provider<SQLiteDatabase> databaseProvider;

  private Provider<ModelDatabase> sourceProvider;

  private Provider<LockSettings> intruderDbProvider;

  private Provider<IntruderDetailsRepository> repositoryProvider;

  private Provider<IntruderGridPresenter> presenterProvider;

  private Provider<ConsentManager> settingsProvider;

  private DaggerIntruderDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider captures the fields it depends on when it is created, so a dependency must be
   * assigned before anything that uses it. Reordering would pass in null.
   */
  private void initialize(final Builder builder) {

    this.contextProvider =
        DoubleCheck.provider(com.bravofen.theapplock.app.ProvideContextFactory.create(builder.appModule));

    this.preferencesProvider =
        DoubleCheck.provider(
            ProvideSharedPreferencesFactory.create(builder.appModule, contextProvider));

    this.storageProvider =
        DoubleCheck.provider(
            ProvidePreferenceStoreFactory.create(builder.appModule, preferencesProvider));

    this.databaseProvider =
        DoubleCheck.provider(
            ProvideSqliteDatabaseFactory.create(builder.appModule, contextProvider));

    this.sourceProvider =
        DoubleCheck.provider(
            ProvideDatabaseHelperFactory.create(builder.appModule, databaseProvider));

    // The LockSettings instance is shared: the repository and the ConsentManager get the same one.
    this.intruderDbProvider =
        DoubleCheck.provider(
            ProvideStorageFactory.create(
                builder.appModule, storageProvider, sourceProvider));

    this.repositoryProvider =
        DoubleCheck.provider(
            IntruderPhotoRepositoryFactory.create(
                builder.intruderModule, intruderDbProvider));

    this.presenterProvider =
        DoubleCheck.provider(
            IntruderGridPresenterFactory.create(
                builder.intruderModule, repositoryProvider));

    this.settingsProvider =
        DoubleCheck.provider(
            ProvideConsentManagerFactory.create(
                builder.appModule, contextProvider, intruderDbProvider));
  }

  /**
   * The presenter and settings are fetched here, so their whole chains are built on the first
   * inject.
   */
  private void injectFields(IntruderDetailsActivity activity) {

    IntruderDetailsInjector.injectPresenter(activity, presenterProvider.get());

    IntruderDetailsInjector.injectSettings(activity, settingsProvider.get());
  }

  @Override
  public void inject(IntruderDetailsActivity activity) {
    injectFields(activity);
  }

  public static final class Builder {
    private AppModule appModule;

    private IntruderDetailsModule intruderModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module throws immediately rather than at build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder intruderModule(IntruderDetailsModule intruderModule) {
      this.intruderModule = Preconditions.checkNotNull(intruderModule);
      return this;
    }

    public IntruderDetailsComponent build() {
      // Both modules are mandatory; building without either throws IllegalStateException.
      if (appModule == null) {
          throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
        }
      if (intruderModule == null) {
          throw new IllegalStateException(
              IntruderDetailsModule.class.getCanonicalName() + " must be set");
        }
      return new DaggerIntruderDetailsComponent(this);
    }
  }
}
