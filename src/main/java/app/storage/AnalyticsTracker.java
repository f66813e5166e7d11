package app.storage;

import app.lock.LockSettingsRepository;

/**
 * Forwards each event name unchanged to the repository's saveDocumentUri.
 */
public class AnalyticsTracker implements Analytics {

    private LockSettingsRepository logger;

    public AnalyticsTracker(LockSettingsRepository logger) {
        this.logger = logger;
    }

    /**
     * Passes the event name on to the repository
     *
     * @param eventName name of the event
     */
    public void logEvent(String eventName) {
        logger.saveDocumentUri(eventName);
    }
}
