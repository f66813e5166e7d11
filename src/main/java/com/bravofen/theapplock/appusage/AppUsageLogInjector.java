/*
 * Static setters that assign the activity's package-private presenter, ad state and settings
 * fields. DaggerAppUsageComponent calls them during inject, presenter first.
 */
package com.bravofen.theapplock.appusage;

import app.lock.LockSettingsRepository;
import app.lock.feature.ConsentManager;
import app.usagelog.UsageLogPresenter;

import dagger.MembersInjector;

public abstract class AppUsageLogInjector implements MembersInjector<AppUsageLogActivity> {

    public static void injectAdState(AppUsageLogActivity instance, LockSettingsRepository adState) {
        instance.adState = adState;
    }

    public static void injectSettings(AppUsageLogActivity instance, ConsentManager settings) {
        instance.settings = settings;
    }

    public static void injectPresenter(AppUsageLogActivity instance, UsageLogPresenter presenter) {
        instance.presenter = presenter;
    }
}
