/*
 * Builds the screen's presenter and its two helpers, making a new instance on every call. The
 * presenter gets the MediaStoreHelper in its preference-store role and the DeviceInfoHelper in its
 * file-store role, so FullScreenVaultPhotoPresenterImpl reads the photos folder and records
 * restored paths through them.
 */
package com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravofen.theapplock.util.DeviceInfoHelper;
import com.bravofen.theapplock.util.MediaStoreHelper;

public class FullScreenVaultPhotoModule {
    public FullScreenVaultPhotoPresenter providePresenter(Context context, MediaStoreHelper preferenceStore,
                                                          DeviceInfoHelper fileStore) {
        return new FullScreenVaultPhotoPresenterImpl(context, preferenceStore, fileStore);
    }

    /**
     * The helper's constructor takes SharedPreferences first and Context second, the reverse of
     * this method's parameter order.
     */
    public MediaStoreHelper providePreferenceStore(Context context, SharedPreferences sharedPreferences) {
        return new MediaStoreHelper(sharedPreferences, context);
    }

    public DeviceInfoHelper provideFileStore(Context context) {
        return new DeviceInfoHelper(context);
    }
}
