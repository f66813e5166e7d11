/*
 * Dagger component that injects ProfilesActivity, building a graph of providers from AppModule and
 * ProfilesModule in which each provider takes the ones it depends on. Context leads to shared
 * preferences and the SQLite database, those feed the preference store and database helper, and
 * both of these feed LockSettings. LockSettings in turn backs the profile repository, the consent
 * manager and the ad flags. inject hands the activity a presenter, the consent manager and several
 * ad and settings values. Instances are made through builder(), which requires an AppModule.
 */
package com.bravofen.theapplock.profiles;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.google.ads.consent.ConsentStatus;
import com.bravofen.theapplock.app.AppModule;
import com.bravofen.theapplock.app.ProvideCanShowAdsFactory;
import com.bravofen.theapplock.app.ProvideConsentManagerFactory;
import com.bravofen.theapplock.app.ProvideConsentStatusFactory;
import com.bravofen.theapplock.app.ProvideContextFactory;
import com.bravofen.theapplock.app.ProvideDatabaseHelperFactory;
import com.bravofen.theapplock.app.ProvidePreferenceStoreFactory;
import com.bravofen.theapplock.app.ProvideSettingsFlagFactory;
import com.bravofen.theapplock.app.ProvideSharedPreferencesFactory;
import com.bravofen.theapplock.app.ProvideShowFacebookInterstitialFactory;
import com.bravofen.theapplock.app.ProvideShowInMobiInterstitialFactory;
import com.bravofen.theapplock.app.ProvideSqliteDatabaseFactory;
import com.bravofen.theapplock.app.ProvideStorageFactory;
import com.bravofen.theapplock.util.ConsentManager;

import app.lock.settings.LockSettings;
import app.lock.data.store.settings.prefs.StorageHelper;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import model.data.db.ModelDatabase;

public final class ProfilesActivityComponent implements ProfilesActivityInjector {
  /**
   * Every provider is assigned once in initialize and not changed afterward.
   */
  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<StorageHelper> preferenceStoreProvider;

  private Provider<SQLiteDatabase> sqliteDatabaseProvider;

  private Provider<ModelDatabase> databaseHelperProvider;

  private Provider<LockSettings> lockSettingsProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<ConsentManager> consentManagerProvider;

  private Provider<ProfilePresenter> profilePresenterProvider;

  private Provider<Boolean> canShowAdsProvider;

  private Provider<ConsentStatus> consentStatusProvider;

  private Provider<Boolean> showInMobiInterstitialProvider;

  private Provider<Boolean> settingsFlagProvider;

  private Provider<Boolean> showFacebookInterstitialProvider;

  private ProfilesActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each factory keeps the provider objects it is
   * given, so moving a line above a provider it uses would hand it a null. DoubleCheck wraps every
   * provider so its object is created on the first get and the same instance is returned for the
   * life of this component.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = DoubleCheck.provider(ProvideContextFactory.create(builder.appModule));
    this.sharedPreferencesProvider =
        DoubleCheck.provider(ProvideSharedPreferencesFactory.create(builder.appModule, contextProvider));
    this.preferenceStoreProvider =
        DoubleCheck.provider(
            ProvidePreferenceStoreFactory.create(builder.appModule, sharedPreferencesProvider));
    this.sqliteDatabaseProvider =
        DoubleCheck.provider(ProvideSqliteDatabaseFactory.create(builder.appModule, contextProvider));
    this.databaseHelperProvider =
        DoubleCheck.provider(
            ProvideDatabaseHelperFactory.create(builder.appModule, sqliteDatabaseProvider));
    this.lockSettingsProvider =
        DoubleCheck.provider(
            ProvideStorageFactory.create(
                builder.appModule, preferenceStoreProvider, databaseHelperProvider));
    this.profileRepositoryProvider =
        DoubleCheck.provider(
            ProfileRepositoryFactory.create(builder.profilesModule, lockSettingsProvider));
    // The consent manager receives the same LockSettings instance as the repository, since both
    // read the one cached provider.
    this.consentManagerProvider =
        DoubleCheck.provider(
            ProvideConsentManagerFactory.create(
                builder.appModule, contextProvider, lockSettingsProvider));
    this.profilePresenterProvider =
        DoubleCheck.provider(
            ProfilePresenterFactory.create(
                builder.profilesModule,
                contextProvider,
                profileRepositoryProvider,
                consentManagerProvider));
    this.canShowAdsProvider =
        DoubleCheck.provider(
            ProvideCanShowAdsFactory.create(
                builder.appModule, lockSettingsProvider, consentManagerProvider));
    this.consentStatusProvider =
        DoubleCheck.provider(ProvideConsentStatusFactory.create(builder.appModule, consentManagerProvider));
    this.showInMobiInterstitialProvider =
        DoubleCheck.provider(ProvideShowInMobiInterstitialFactory.create(builder.appModule, lockSettingsProvider));
    this.settingsFlagProvider =
        DoubleCheck.provider(ProvideSettingsFlagFactory.create(builder.appModule, lockSettingsProvider));
    this.showFacebookInterstitialProvider =
        DoubleCheck.provider(ProvideShowFacebookInterstitialFactory.create(builder.appModule, lockSettingsProvider));
  }

  /**
   * Each get returns the component's single instance, so the activity and the presenter share one
   * consent manager; the Boolean flags are cached values taken at first use.
   */
  private ProfilesActivity injectMembers(ProfilesActivity instance) {
    ProfilesActivityMembersInjector.setPresenter(instance, profilePresenterProvider.get());
    // setPreferences receives the ConsentManager, not a SharedPreferences object.
    ProfilesActivityMembersInjector.setPreferences(instance, consentManagerProvider.get());
    ProfilesActivityMembersInjector.setCanShowAds(instance, canShowAdsProvider.get());
    ProfilesActivityMembersInjector.setConsentStatus(instance, consentStatusProvider.get());
    ProfilesActivityMembersInjector.setShowInMobiInterstitial(instance, showInMobiInterstitialProvider.get());
    ProfilesActivityMembersInjector.setSettingsFlag(instance, settingsFlagProvider.get());
    ProfilesActivityMembersInjector.setShowFacebookInterstitial(instance, showFacebookInterstitialProvider.get());
    return instance;
  }

  @Override
  public void inject(ProfilesActivity activity) {
    // Sets the fields on an activity that already exists; the activity itself is not created here.
    injectMembers(activity);
  }

  public static final class Builder {
    private AppModule appModule;

    private ProfilesModule profilesModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // checkNotNull makes a null module fail at once rather than later at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder profilesModule(ProfilesModule profilesModule) {
      this.profilesModule = Preconditions.checkNotNull(profilesModule);
      return this;
    }

    /**
     * Throws IllegalStateException when no AppModule was set, since 12 of the 14 providers use it;
     * ProfilesModule needs no arguments, so a default one is created when none was given.
     */
    public ProfilesActivityInjector build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (profilesModule == null) {
        this.profilesModule = new ProfilesModule();
      }
      return new ProfilesActivityComponent(this);
    }
  }
}
