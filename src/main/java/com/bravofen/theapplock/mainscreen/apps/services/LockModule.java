/*
 * Chooses the concrete types behind the service interfaces: LockPreferencesImpl over LockSettings,
 * and LockServicePresenter over LockPreferences. Each call builds a new object.
 */
package com.bravofen.theapplock.mainscreen.apps.services;

import app.lock.settings.LockSettings;

public class LockModule {

    public LockPreferences provideLockPreferences(LockSettings lockSettings) {
        return new LockPreferencesImpl(lockSettings);
    }

    public LockManager provideLockManager(LockPreferences lockPreferences) {
        return new LockServicePresenter(lockPreferences);
    }
}
