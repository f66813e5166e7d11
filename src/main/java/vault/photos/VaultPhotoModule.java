/*
 * Builds the vault photo presenter and the MediaSaver; each call creates a new instance, with no
 * caching here.
 */
package vault.photos;

import android.content.Context;

import app.lock.feature.DeviceInfo;
import app.lock.feature.MediaSaver;

public class VaultPhotoModule {

    public VaultPhotoPresenter createPresenter(Context context, MediaSaver mediaSaver, DeviceInfo deviceInfo) {
        return new VaultPhotoPresenterImpl(context, mediaSaver, deviceInfo);
    }

    public MediaSaver createMediaScanner(Context context) {
        return new MediaSaver(context);
    }

}
