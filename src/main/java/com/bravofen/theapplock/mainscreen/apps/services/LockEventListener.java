/*
 * Callback through which a lock manager sends a message to be shown as a notification.
 */
package com.bravofen.theapplock.mainscreen.apps.services;

public interface LockEventListener {
    void showNotification(String message);
}
