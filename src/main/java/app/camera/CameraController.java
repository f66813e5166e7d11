/*
 * Declares the contract for a camera controller that listens to controller events, holds a
 * callback, starts sessions from a config, and stops and releases.
 */
package app.camera;

import async.ResultFuture;
import callback.CameraCallback;
import config.SessionConfig;
import controller.ControllerBase;

public interface CameraController extends ControllerBase.Listener {
    CameraCallback getCallback();

    ResultFuture startSession(SessionConfig sessionConfig, boolean recreate);

    void setCallback(CameraCallback callback);
    void stop();

    void release();
}
