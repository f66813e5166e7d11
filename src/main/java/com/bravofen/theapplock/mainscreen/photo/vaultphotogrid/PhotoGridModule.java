/*
 * Declares how the photo-grid objects are built. The presenter receives the navigator, the
 * MediaStoreHelper and the DeviceInfoHelper made by the other three methods here, plus a Context.
 * Each method returns a new instance per call, because none of them is scoped.
 */
package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravofen.theapplock.util.DeviceInfoHelper;
import com.bravofen.theapplock.util.MediaStoreHelper;

import dagger.Module;
import dagger.Provides;
import app.lock.settings.a_2;

@Module
public class PhotoGridModule {

    @Provides
    public PhotoGridNavigator provideNavigator(a_2 storageWrapper) {
        // The injected a_2 is handed to VaultStorageWrapper, which is returned as the navigator
        // the presenter calls.
        return new VaultStorageWrapper(storageWrapper);
    }

    @Provides
    public PhotoGridPresenter providePresenter(
            PhotoGridNavigator navigator,
            MediaStoreHelper preferenceStore,
            DeviceInfoHelper mediaStoreHelper,
            Context context) {

        return new PhotoGridPresenterImpl(navigator, preferenceStore, mediaStoreHelper, context);
    }

    @Provides
    public MediaStoreHelper providePreferenceStore(Context context, SharedPreferences sharedPref) {

        return new MediaStoreHelper(sharedPref, context);
    }

    @Provides
    public DeviceInfoHelper provideMediaStoreHelper(Context context) {
        return new DeviceInfoHelper(context);
    }
}
