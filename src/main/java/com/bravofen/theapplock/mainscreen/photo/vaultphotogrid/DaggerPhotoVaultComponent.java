/*
 * Wires the photo vault grid's dependencies. The Builder collects an AppModule, which is required,
 * and a PhotoGridModule, which gets a default when absent. The constructor then builds a chain of
 * providers from their factories, and inject hands a PhotosFragment its presenter and consent
 * manager. Later providers take earlier ones as inputs, so the context and shared preferences
 * providers feed both the storage chain and the presenter.
 */
package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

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
import com.bravofen.theapplock.util.DeviceInfoHelper;
import com.bravofen.theapplock.util.MediaStoreHelper;

// DI - Dependency injection
public final class DaggerPhotoVaultComponent implements PhotoVaultComponent
{

	private i.a.a_2<Context> contextProvider;

	private i.a.a_2<SharedPreferences> sharedPreferencesProvider;

	private i.a.a_2<e.e.a.a.a.c.a_2> storageHelperProvider;

	private i.a.a_2<SQLiteDatabase> databaseProvider;

	private i.a.a_2<k.a.a.e_2> modelDatabaseProvider;

	private i.a.a_2<e.e.a.a.a.a_2> lockSettingsProvider;

	private i.a.a_2<PhotoGridNavigator> navigatorProvider;

	private i.a.a_2<MediaStoreHelper> preferenceStoreProvider;

	private i.a.a_2<DeviceInfoHelper> mediaStoreHelperProvider;

	private i.a.a_2<PhotoGridPresenter> presenterProvider;

	private i.a.a_2<ConsentManager> consentManagerProvider;

	private DaggerPhotoVaultComponent(Builder builder){

		initialize(builder);
	}

	public static Builder builder(){
		return new Builder();
	}

	/**
	 * Order matters here. Each factory receives provider fields that must already be assigned, so
	 * moving a line above the providers it uses would pass null into that factory. For example,
	 * the chain runs context, then shared preferences, then preference store, and that store
	 * together with the database helper feeds the storage that the navigator needs.
	 */
	private void initialize(final Builder builder){

		this.contextProvider = f.a.a_2.a(ProvideContextFactory.create(builder.appModule));
		this.sharedPreferencesProvider = f.a.a_2.a(ProvideSharedPreferencesFactory.create(builder.appModule,contextProvider));
		this.storageHelperProvider = f.a.a_2.a(ProvidePreferenceStoreFactory.create(builder.appModule,sharedPreferencesProvider));

		this.databaseProvider = f.a.a_2.a(ProvideSqliteDatabaseFactory.create(builder.appModule,contextProvider));
		this.modelDatabaseProvider = f.a.a_2.a(ProvideDatabaseHelperFactory.create(builder.appModule,databaseProvider));
		this.lockSettingsProvider = f.a.a_2.a(ProvideStorageFactory.create(builder.appModule,storageHelperProvider,modelDatabaseProvider));
		// The navigator is built only from the storage provider, so it must follow the storage
		// line above.
		this.navigatorProvider = f.a.a_2.a(PhotoGridNavigatorFactory.create(builder.photoGridModule,lockSettingsProvider));

		this.preferenceStoreProvider = f.a.a_2.a(PreferenceStoreFactory.create(builder.photoGridModule,contextProvider,sharedPreferencesProvider));
		this.mediaStoreHelperProvider = f.a.a_2.a(MediaStoreHelperFactory.create(builder.photoGridModule,contextProvider));

		// The presenter depends on the navigator, both photo-grid helpers and the context, so it
		// is created after all of them.
		this.presenterProvider = f.a.a_2.a(PhotoGridPresenterFactory.create(builder.photoGridModule,navigatorProvider,preferenceStoreProvider,mediaStoreHelperProvider,contextProvider));
		// The consent manager reuses the same context and storage providers as the presenter chain
		// rather than building its own.
		this.consentManagerProvider  = f.a.a_2.a(ProvideConsentManagerFactory.create(builder.appModule,contextProvider,lockSettingsProvider));
	}

	@Override
	public void inject(PhotosFragment fragment){
		injectPhotosFragment(fragment);
	}

	/**
	 * Calls get on each provider at injection time, so the fragment receives its objects only
	 * after initialize has run; the same instance is returned.
	 */
	private PhotosFragment injectPhotosFragment(PhotosFragment instance){
		PhotosFragmentInjector.injectPresenter(instance, presenterProvider.get());
		PhotosFragmentInjector.injectSettings(instance, consentManagerProvider.get());
		return instance;
	}

	public static final class Builder
	{
		private PhotoGridModule photoGridModule;

		private AppModule appModule;

		private Builder(){}

		/**
		 * Fails fast without an AppModule because every provider chain starts from the context it
		 * supplies; a missing PhotoGridModule is instead replaced by a new default one.
		 */
		public PhotoVaultComponent build(){
			if(appModule==null){
				throw new IllegalStateException(AppModule.class.getCanonicalName()+" must be set");
			}
			if(photoGridModule==null){
				this.photoGridModule = new PhotoGridModule();
			}
			return new DaggerPhotoVaultComponent(this);
		}

		public Builder appModule(AppModule appModule){
			this.appModule = f.a.c_2.a(appModule);
			return this;
		}

		public Builder photoGridModule(PhotoGridModule photoGridModule){
			this.photoGridModule = f.a.c_2.a(photoGridModule);
			return this;
		}
	}
}
