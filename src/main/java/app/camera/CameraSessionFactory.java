/*
 * Exposes a static helper that builds a CameraSession from a CameraConfig through a shared factory
 * instance.
 */
package app.camera;

import config.CameraConfig;
import di.Checks;
import di.Provider;

/**
 * A factory to create {@link CameraSession}.
 */
public abstract class CameraSessionFactory implements Provider {
    public static CameraSession create(CameraConfig config) {
        // The factory result goes through Checks.checkNotNull before the cast, so the caller
        // receives it only after that check.
        return (CameraSession) Checks.checkNotNull(CameraSession.Factory.INSTANCE.create(config));
    }
}
