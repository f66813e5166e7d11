package com.bravofen.theapplock.mainscreen.apps.services;

import presenter.LockManager;

import dagger.MembersInjector;

import android.content.Context;

/**
 * Writes the package-private fields directly, so this class has to stay in the services package.
 */
public abstract class LockServiceInjector implements MembersInjector {
    public static void injectContext(LockService lockService, Context context) {
        lockService.context = context;
    }

    public static void injectLockManager(LockService lockService, LockManager lockManager) {
        lockService.lockManager = lockManager;
    }
}
