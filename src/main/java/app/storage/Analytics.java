package app.storage;

/**
 * Sink for named events. PhotoFragment logs to FirebaseAnalytics directly, not through this.
 */
public interface Analytics {

    /**
     * Passes an event name on for recording
     *
     * @param eventName name of the event
     */
    void logEvent(String eventName);
}
