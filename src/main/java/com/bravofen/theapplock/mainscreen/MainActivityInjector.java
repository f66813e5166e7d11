/*
 * Static setters that write MainActivity's package-visible prefs, featureStatus and appInitializer
 * fields. MainActivityComponent calls all three during inject, and onCreate calls
 * injectDependencies before its first use of them.
 */
package com.bravofen.theapplock.mainscreen;

import app.lock.feature.DeviceInfo;
import app.lock.feature.ReviewPrompter;
import dagger.MembersInjector;
import app.lock.LockSettingsRepository;

public abstract class MainActivityInjector implements MembersInjector<MainActivity> {
    public static void injectPrefs(MainActivity instance, LockSettingsRepository prefs) {
        instance.prefs = prefs;
    }

    public static void injectFeatureStatus(MainActivity instance, DeviceInfo featureStatus) {
        instance.featureStatus = featureStatus;
    }

    public static void injectAppInitializer(MainActivity instance, ReviewPrompter appInitializer) {
        instance.appInitializer = appInitializer;
    }
}
