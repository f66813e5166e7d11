/*
 * Creates the concrete objects behind the video screen's types. Each method returns a new instance
 * built only from its arguments, and the module itself keeps no state.
 */
package com.bravofen.theapplock.mainscreen.video.vaultvideogrid;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravofen.theapplock.util.DeviceInfoHelper;
import com.bravofen.theapplock.util.MediaStoreHelper;

/**
 * Provides dependencies required for {@link VideosFragment} to work correctly
 * i.e. {@link VideosPresenter}, {@link MediaStoreHelper}, {@link DeviceInfoHelper}, {@link VideoPathListener}
 */
public class VideosModule {

    public VideoPathListener providePathListener(e.e.a.a.a.a_2 vaultFileStore) {

        return new DefaultVideoPathListener(vaultFileStore);
    }

    /**
     * Hands the path listener, MediaStoreHelper, DeviceInfoHelper and Context to
     * VideosPresenterImpl in the same order they arrive.
     */
    public VideosPresenter providePresenter(VideoPathListener pathListener,
                                     MediaStoreHelper fileUtils,
                                     DeviceInfoHelper storageUtils,
                                     Context context) {

        return new VideosPresenterImpl(pathListener, fileUtils, storageUtils, context);
    }

    /**
     * The argument order flips here: MediaStoreHelper takes the preferences first and the context
     * second.
     */
    public MediaStoreHelper provideSettings(Context context, SharedPreferences sharedPrefs) {
        return new MediaStoreHelper(sharedPrefs, context);
    }

    public DeviceInfoHelper provideFileUtils(Context context) {
        return new DeviceInfoHelper(context);
    }
}
