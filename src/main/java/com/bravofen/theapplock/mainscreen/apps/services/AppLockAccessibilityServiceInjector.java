/*
 * Static setters that ServiceComponent uses to place a LockManager and a Context into an
 * AppLockAccessibilityService's package-private fields. Each call overwrites the previous value.
 */
package com.bravofen.theapplock.mainscreen.apps.services;

import presenter.LockManager;

import dagger.MembersInjector;

import android.content.Context;

public abstract class AppLockAccessibilityServiceInjector implements MembersInjector {
    public static void injectContext(AppLockAccessibilityService appLockAccessibilityService, Context context) {
        appLockAccessibilityService.context = context;
    }

    public static void injectLockManager(AppLockAccessibilityService appLockAccessibilityService, LockManager lockManager) {
        appLockAccessibilityService.lockManager = lockManager;
    }
}
