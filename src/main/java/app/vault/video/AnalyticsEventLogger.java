/*
 * Adapts the repository to EventLogger: each logged event name is passed straight to the
 * repository's saveDocumentUri.
 */
package app.vault.video;

import app.lock.LockSettingsRepository;

public class AnalyticsEventLogger implements EventLogger {
    private LockSettingsRepository analytics;
    public AnalyticsEventLogger(LockSettingsRepository analytics){
        this.analytics=analytics;
    }

    @Override
    public void logEvent(String name) {
        analytics.saveDocumentUri(name);
    }
}
