/*
 * Declares a provider of camera sensor facts (aspect ratio, zoom range and support) that can also
 * create sessions and receive errors.
 */
package app.camera;

import async.ResultFuture;

import android.util.Range;
import android.util.Rational;

import config.SessionConfig;

public interface CameraInfoProvider {
    Rational getSensorAspectRatio();
    Range getZoomRange();
    boolean isZoomSupported();

    ResultFuture createSession(int cameraId, SessionConfig sessionConfig, boolean recreate);

    void onError(Throwable throwable);
}
