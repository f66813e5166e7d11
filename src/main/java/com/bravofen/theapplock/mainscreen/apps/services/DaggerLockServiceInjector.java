/*
 * Builds the objects LockService needs and hands them over. initialize chains the providers so
 * that each one is built from those before it: context, shared preferences, storage helper,
 * database, the bus, LockSettings, LockPreferences and finally LockManager. inject passes the
 * LockManager, as the presenter, and the Context into the service through LockServiceInjector2. A
 * Builder must receive an AppModule before build; the LockModule is optional.
 */
package com.bravofen.theapplock.mainscreen.apps.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import app.lock.settings.LockSettings;
import app.lock.settings.local.store.prefs.StorageHelper;
import com.bravofen.theapplock.app.AppModule;
import com.bravofen.theapplock.app.ProvideContextFactory;
import com.bravofen.theapplock.app.ProvideDatabaseHelperFactory;
import com.bravofen.theapplock.app.ProvidePreferenceStoreFactory;
import com.bravofen.theapplock.app.ProvideSharedPreferencesFactory;
import com.bravofen.theapplock.app.ProvideSqliteDatabaseFactory;
import com.bravofen.theapplock.app.ProvideStorageFactory;

public final class DaggerLockServiceInjector implements LockServiceInjector {
  private i.a.a_2<Context> contextProvider;

  private i.a.a_2<SharedPreferences> preferencesProvider;

  private i.a.a_2<StorageHelper> settingsProvider;

  private i.a.a_2<SQLiteDatabase> databaseProvider;

  private i.a.a_2<k.a.a.e_2> busProvider;

  private i.a.a_2<LockSettings> dataSourceProvider;

  private i.a.a_2<LockPreferences> lockPreferencesProvider;

  private i.a.a_2<LockManager> lockManagerProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked the modules.
   */
  private DaggerLockServiceInjector(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives providers assigned on earlier lines, so moving a line
   * above one it reads would pass a null provider. For example, the LockManager provider needs the
   * LockPreferences provider, which needs LockSettings, which needs the storage helper and the
   * bus.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = f.a.a_2.a(ProvideContextFactory.create(builder.appModule));
    this.preferencesProvider = f.a.a_2.a(ProvideSharedPreferencesFactory.create(builder.appModule, this.contextProvider));
    this.settingsProvider = f.a.a_2.a(ProvidePreferenceStoreFactory.create(builder.appModule, this.preferencesProvider));
    this.databaseProvider = f.a.a_2.a(ProvideSqliteDatabaseFactory.create(builder.appModule, this.contextProvider));
    this.busProvider = f.a.a_2.a(ProvideDatabaseHelperFactory.create(builder.appModule, this.databaseProvider));
    this.dataSourceProvider = f.a.a_2.a(ProvideStorageFactory.create(builder.appModule, this.settingsProvider, this.busProvider));
    this.lockPreferencesProvider = f.a.a_2.a(LockPreferencesFactory.create(builder.serviceModule, this.dataSourceProvider));
    this.lockManagerProvider = f.a.a_2.a(LockManagerFactory.create(builder.serviceModule, this.lockPreferencesProvider));
  }

  /**
   * Both values are fetched from their providers at injection time; the presenter is stored before
   * the context on the same instance, which is returned unchanged.
   */
  private LockService injectLockService(LockService instance) {
    LockServiceInjector2.injectPresenter(instance, lockManagerProvider.get());
    LockServiceInjector2.injectContext(instance, contextProvider.get());
    return instance;
  }

  @Override
  public void inject(LockService lockService) {
    injectLockService(lockService);
  }

  public static final class Builder {
    private AppModule appModule;

    private LockModule serviceModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = f.a.c_2.a(appModule);
      return this;
    }

    public Builder serviceModule(LockModule serviceModule) {
      this.serviceModule = f.a.c_2.a(serviceModule);
      return this;
    }

    /**
     * The AppModule is required, because every provider chain starts from its context. A missing
     * AppModule fails here rather than later, with a message such as
     * "com.bravofen.theapplock.app.AppModule must be set".
     */
    public LockServiceInjector build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // With no LockModule given, a plain new LockModule supplies the default preferences and
      // manager types.
      if (serviceModule == null) {
        this.serviceModule = new LockModule();
      }
      return new DaggerLockServiceInjector(this);
    }
  }
}
