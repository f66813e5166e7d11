package app.storage;

import android.content.Context;

import app.lock.LockSettingsRepository;
import app.lock.feature.DeviceInfo;
import app.lock.feature.MediaSaver;

/**
 * Each factory method returns a new object per call. The component's ScopedProvider wrappers
 * control how often they are called.
 */
public class VaultModule {

    /**
     * Providing a instance of Analytics interface to inject into Presenter
     *
     * @return implementation of the interface
     */
    public Analytics provideAnalytics(LockSettingsRepository logger) {
        return new AnalyticsTracker(logger);
    }

    /**
     * Providing a instance of VaultPresenter interface
     *
     * @return implementation of the interface
     */
    public VaultPresenter providePresenter(Analytics analytics, MediaSaver helper, DeviceInfo mediaHelper,
                                           Context context) {
        // The presenter implementation is GalleryCleaner. Its arguments arrive from the component
        // in this order.
        return new GalleryCleaner(analytics, helper, mediaHelper, context);
    }

    /**
     * Providing a instance of MediaSaver to inject into Presenter
     *
     * @return new MediaSaver instance
     */
    public MediaSaver provideHelper(Context context) {
        return new MediaSaver(context);
    }
}
