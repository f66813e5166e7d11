/*
 * Single-method contract for recording a named event; each implementation decides where the name
 * goes.
 */
package app.vault.video;

public interface EventLogger {
    void logEvent(String name);
}
