/*
 * Wires the apps screen's dependency graph and injects it into AppsFragment. initialize builds one
 * provider per dependency, each fed the providers it needs, so a provider must be created after
 * those it reads from. Every provider is wrapped in DoubleCheck, so each object is built on first
 * use and then shared within this component; for example, the same LockSettings backs both the
 * repository and the consent manager. Builder requires both AppModule and AppsModule before
 * building.
 */
package com.bravofen.theapplock.mainscreen.apps;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import app.lock.settings.LockSettings;
import app.lock.settings.storage.StorageHelper;
import k.a.a.e_2;

import com.bravofen.theapplock.app.AppModule;
import com.bravofen.theapplock.app.ProvideConsentManagerFactory;
import com.bravofen.theapplock.app.ProvideContextFactory;
import com.bravofen.theapplock.app.ProvideDatabaseHelperFactory;
import com.bravofen.theapplock.app.ProvidePreferenceStoreFactory;
import com.bravofen.theapplock.app.ProvideSharedPreferencesFactory;
import com.bravofen.theapplock.app.ProvideSqliteDatabaseFactory;
import com.bravofen.theapplock.app.ProvideStorageFactory;
import com.bravofen.theapplock.util.ConsentManager;
import com.bravofen.theapplock.util.DeviceInfoHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppsComponent implements AppsFragmentComponent {
  /**
   * This is the Context from AppModule; DeviceInfoHelper and ConsentManager use it, while the
   * presenter instead gets the Activity from AppsModule.
   */
  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<StorageHelper> preferenceStoreProvider;

  private Provider<SQLiteDatabase> databaseProvider;

  private Provider<e_2> databaseHelperProvider;

  /**
   * A single LockSettings, built from the preference store and database helper providers, is read
   * by both the repository and the consent manager.
   */
  private Provider<LockSettings> storageProvider;

  private Provider<AppLockRepository> appLockRepositoryProvider;

  private Provider<Activity> activityProvider;

  private Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  private Provider<ConsentManager> consentManagerProvider;

  private Provider<AppsView> appsPresenterProvider;

  private DaggerAppsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Ordered by dependency: each create call reads fields assigned above it, so moving a line
    // above its inputs would pass a null provider.
    this.contextProvider = DoubleCheck.provider(ProvideContextFactory.create(builder.appModule));
    this.sharedPreferencesProvider =
        DoubleCheck.provider(ProvideSharedPreferencesFactory.create(builder.appModule, contextProvider));
    this.preferenceStoreProvider =
        DoubleCheck.provider(ProvidePreferenceStoreFactory.create(builder.appModule, sharedPreferencesProvider));
    this.databaseProvider =
        DoubleCheck.provider(ProvideSqliteDatabaseFactory.create(builder.appModule, contextProvider));
    this.databaseHelperProvider =
        DoubleCheck.provider(ProvideDatabaseHelperFactory.create(builder.appModule, databaseProvider));
    this.storageProvider =
        DoubleCheck.provider(ProvideStorageFactory.create(builder.appModule, preferenceStoreProvider,
            databaseHelperProvider));
    // The AppLockRepository, Activity, DeviceInfoHelper and presenter come from AppsModule; the
    // rest come from AppModule.
    this.appLockRepositoryProvider =
        DoubleCheck.provider(AppLockRepositoryFactory.create(builder.appsModule, storageProvider));
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.appsModule));
    this.deviceInfoHelperProvider =
        DoubleCheck.provider(PermissionHelperFactory.create(builder.appsModule, contextProvider));
    this.consentManagerProvider =
        DoubleCheck.provider(
            ProvideConsentManagerFactory.create(builder.appModule, contextProvider, storageProvider));
    this.appsPresenterProvider =
        DoubleCheck.provider(AppsPresenterFactory.create(builder.appsModule, appLockRepositoryProvider,
            activityProvider, deviceInfoHelperProvider, consentManagerProvider));
  }

  private AppsFragment injectFragment(AppsFragment instance) {
    // Calling get here builds the presenter on first injection; later injections through this
    // component receive the same instance.
    AppsFragment_MembersInjector.injectPresenter(instance, appsPresenterProvider.get());
    // The fragment gets the same ConsentManager and DeviceInfoHelper instances the presenter was
    // built with.
    AppsFragment_MembersInjector.injectPreferences(instance, consentManagerProvider.get());
    AppsFragment_MembersInjector.injectPermissionHelper(instance, deviceInfoHelperProvider.get());
    return instance;
  }

  @Override public void inject(AppsFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private AppModule appModule;

    private AppsModule appsModule;

    private Builder() {
    }

    /**
     * Both modules are required; a missing one fails here with IllegalStateException instead of
     * later inside a provider.
     */
    public AppsFragmentComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (appsModule == null) {
        throw new IllegalStateException(AppsModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppsComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected at once with NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appsModule(AppsModule appsModule) {
      this.appsModule = Preconditions.checkNotNull(appsModule);
      return this;
    }
  }
}
