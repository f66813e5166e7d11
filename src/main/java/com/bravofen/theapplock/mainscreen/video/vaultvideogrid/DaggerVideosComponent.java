/*
 * Builds the dependency graph for VideosFragment and injects it. Builder collects an AppModule,
 * which is required, and a VideosModule, which is created when absent. The constructor then runs
 * initialize, which creates one provider per dependency, each a factory wrapped by f.a.a_2.a and
 * given the providers made before it. inject then reads the presenter and ConsentManager providers
 * and hands their values to the fragment.
 */
package com.bravofen.theapplock.mainscreen.video.vaultvideogrid;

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

public final class DaggerVideosComponent implements VideosComponent {

	private i.a.a_2<Context> contextProvider;
	private i.a.a_2<SharedPreferences> sharedPreferencesProvider;
	private i.a.a_2<e.e.a.a.a.c.a_2> settingsProvider;
	private i.a.a_2<SQLiteDatabase> databaseProvider;
	private i.a.a_2<k.a.a.e_2> roomProvider;
	private i.a.a_2<e.e.a.a.a.a_2> pathListenerProvider;
	private i.a.a_2<VideoPathListener> presenterProvider;
	private i.a.a_2<MediaStoreHelper> fileUtilsProvider;
	private i.a.a_2<DeviceInfoHelper> storageUtilsProvider;
	private i.a.a_2<VideosPresenter> videosPresenterProvider;
	private i.a.a_2<ConsentManager> preferencesUtilsProvider;

	private DaggerVideosComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Order matters here: every provider is assigned before any factory that takes it as an
	 * argument. For example, contextProvider comes first, then sharedPreferencesProvider and
	 * databaseProvider, then settingsProvider and roomProvider, which both feed
	 * pathListenerProvider. Moving a line up would pass a still-null field into a factory.
	 */
	private void initialize(final Builder builder) {
		this.contextProvider = f.a.a_2
				.a(ProvideContextFactory.create(builder.appModule));
		this.sharedPreferencesProvider =
				f.a.a_2.a(
						ProvideSharedPreferencesFactory.create(
								builder.appModule, contextProvider));
		this.settingsProvider =
				f.a.a_2.a(
						ProvidePreferenceStoreFactory.create(
								builder.appModule, sharedPreferencesProvider));
		this.databaseProvider =
				f.a.a_2.a(
						ProvideSqliteDatabaseFactory.create(builder.appModule, contextProvider));

		this.roomProvider =
				f.a.a_2.a(
						ProvideDatabaseHelperFactory.create(builder.appModule, databaseProvider));
		this.pathListenerProvider =
				f.a.a_2.a(
						ProvideStorageFactory.create(
								builder.appModule, settingsProvider, roomProvider));
		this.presenterProvider =
				f.a.a_2.a(
						ProvideVaultFileStoreFactory.create(
								builder.videosFragmentModule, pathListenerProvider));
		this.fileUtilsProvider =
				f.a.a_2.a(
						ProvideSettingsFactory.create(
								builder.videosFragmentModule, contextProvider, sharedPreferencesProvider));
		this.storageUtilsProvider =
				f.a.a_2.a(
						ProvideVaultPathsFactory.create(builder.videosFragmentModule, contextProvider));
		// The presenter factory takes four providers from this graph. Three of them come from the
		// fragment module and one is the shared contextProvider.
		this.videosPresenterProvider =
				f.a.a_2.a(
						VideosPresenterFactory.create(
								builder.videosFragmentModule,
								presenterProvider,
								fileUtilsProvider,
								storageUtilsProvider,
								contextProvider));
		this.preferencesUtilsProvider =
				f.a.a_2.a(
						ProvideConsentManagerFactory.create(
								builder.appModule, contextProvider, pathListenerProvider));
	}

	@Override
	public void inject(VideosFragment videosFragment) {
		injectVideosFragment(videosFragment);
	}

	/**
	 * get() on both providers is called here, at injection time, rather than in initialize. The
	 * presenter is set before the ConsentManager.
	 */
	private VideosFragment injectVideosFragment(VideosFragment instance) {
		VideosFragmentInjector.injectPresenter(instance, videosPresenterProvider.get());
		VideosFragmentInjector.injectDependencies(instance, preferencesUtilsProvider.get());
		return instance;
	}

	public static final class Builder {

		private AppModule appModule;
		private VideosModule videosFragmentModule;

		private Builder() {
		}

		public Builder setAppModule(AppModule appModule) {
			f.a.c_2.a(appModule);
			this.appModule = appModule;
			return this;
		}

		public Builder setVideosModule(VideosModule videosModule) {
			f.a.c_2.a(videosModule);
			this.videosFragmentModule = videosModule;
			return this;
		}

		/**
		 * AppModule has no fallback, so build throws IllegalStateException when setAppModule was
		 * never called. A missing VideosModule is replaced by a new instance, although
		 * VideosFragment sets one explicitly.
		 */
		public VideosComponent build() {
			if (appModule == null) {
				throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
			}
			if (videosFragmentModule == null) {
				this.videosFragmentModule = new VideosModule();
			}
			return new DaggerVideosComponent(this);
		}
	}
}
