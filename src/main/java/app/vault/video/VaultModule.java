/*
 * Binding recipes used by the factories: each method builds a new concrete object from its
 * arguments, choosing AnalyticsEventLogger for EventLogger and VideoCleanupPresenter for
 * VaultVideoPresenter.
 */
package app.vault.video;

import android.content.Context;

import app.lock.LockSettingsRepository;
import app.lock.feature.DeviceInfo;
import app.lock.feature.MediaSaver;

public class VaultModule {
    public MediaSaver provideFileHelper(Context context) {
        return new MediaSaver(context);
    }

    public EventLogger provideLogger(LockSettingsRepository  analytics) {
        return new AnalyticsEventLogger(analytics);
    }

    public VaultVideoPresenter providePresenter(
            EventLogger logger,
            MediaSaver helper,
            DeviceInfo repo,
            Context context) {
        return new VideoCleanupPresenter(logger, helper, repo, context);
    }
}
