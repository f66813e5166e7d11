/*
 * Static factory that asks ServiceLocator.INSTANCE for a CameraManager for the given context,
 * passes it through X6.c_2.d and casts it.
 */
package app.inject.services;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public abstract class CameraManagerProvider implements X6.d_2 {
    public static CameraManager provideCameraManager(Context context) {
        return (CameraManager) X6.c_2.d(ServiceLocator.INSTANCE.cameraManager(context));
    }

}
