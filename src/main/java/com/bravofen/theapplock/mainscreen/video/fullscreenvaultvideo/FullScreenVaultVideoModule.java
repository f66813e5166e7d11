/*
 * Builds the objects this screen needs: a player with a track selector, the presenter, and the two
 * helpers the presenter takes. Each method returns a new instance on every call, so a caller that
 * wants one shared object must keep the result. The presenter receives the player passed in here.
 */
package com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravofen.theapplock.util.DeviceInfoHelper;
import com.bravofen.theapplock.util.MediaStoreHelper;

public class FullScreenVaultVideoModule {
	public com.google.android.exoplayer2.h_2 provideExoPlayer(Context context) {
		com.google.android.exoplayer2.g0.a_2.a_3 trackSelectionFactory = new com.google.android.exoplayer2.g0.a_2.a_3(
				new com.google.android.exoplayer2.upstream.h_2());
		return com.google.android.exoplayer2.i_2.a(context, new com.google.android.exoplayer2.g0.c_2(trackSelectionFactory));
	}

	public FullScreenVaultVideoPresenter provideVaultPresenter(Context context, MediaStoreHelper mediaStoreHelper, DeviceInfoHelper deviceInfoHelper, com.google.android.exoplayer2.h_2 player) {
		return new FullScreenPresenterImpl(context, mediaStoreHelper, deviceInfoHelper, player);
	}

	/**
	 * The constructor takes the preferences first and the context second, the reverse of this
	 * method's parameters.
	 */
	public MediaStoreHelper provideFileManager(Context context, SharedPreferences sharedPreferences) {
		return new MediaStoreHelper(sharedPreferences, context);
	}

	public DeviceInfoHelper provideStorageHelper(Context context) {
		return new DeviceInfoHelper(context);
	}
}
