/*
 * Supplies a MediaStoreHelper by calling VideosModule.provideSettings each time get runs, passing
 * the Context and SharedPreferences read from its two injected providers.
 */
package com.bravofen.theapplock.mainscreen.video.vaultvideogrid;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravofen.theapplock.util.MediaStoreHelper;

public final class ProvideSettingsFactory implements f.a.b_2<MediaStoreHelper> {

	private final VideosModule module;
	private final i.a.a_2<Context> contextProvider;
	private final i.a.a_2<SharedPreferences> sharedPreferencesProvider;

	public ProvideSettingsFactory(VideosModule videosModule, i.a.a_2<Context> contextProvider,
			i.a.a_2<SharedPreferences> sharedPreferencesProvider) {
		module = videosModule;
		this.contextProvider = contextProvider;
		this.sharedPreferencesProvider = sharedPreferencesProvider;
	}

	public static f.a.b_2<MediaStoreHelper> create(VideosModule videosModule, i.a.a_2<Context> contextProvider,
			i.a.a_2<SharedPreferences> sharedPreferencesProvider) {
		return new ProvideSettingsFactory(videosModule, contextProvider, sharedPreferencesProvider);
	}

	@Override
	public MediaStoreHelper get() {
		// Both providers are read on every get, not in the constructor. The factory can therefore
		// be built from providers whose values are produced later. The result goes through
		// f.a.c_2.a, with a message about non-null provides methods, before it is returned.
		MediaStoreHelper helper = module.provideSettings(contextProvider.get(), sharedPreferencesProvider.get());
		f.a.c_2.a(helper, "Cannot return null from a non-@Nullable @Provides method");
		return helper;
	}
}
