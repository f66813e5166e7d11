/*
 * Static setters that assign each injected dependency straight to LockActivity's package-visible
 * fields, which LockActivityComponent calls in one pass from attachTo. They make no checks, so a
 * null argument leaves the matching field null until it is first used.
 */
package com.bravofen.theapplock.lockactivity;

import app.lock.presenter.LockController;

import app.lock.feature.ConsentManager;
import app.lock.feature.ReviewPrompter;

import dagger.MembersInjector;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class LockActivityMembersInjector implements MembersInjector {
    public static void injectContext(LockActivity instance, Context context) {
        instance.context = context;
    }

    public static void injectHelper(LockActivity instance, ConsentManager helper) {
        instance.helper = helper;
    }

    public static void injectPresenter(LockActivity instance, LockController presenter) {
        instance.presenter = presenter;
    }

    public static void injectController(LockActivity instance, ReviewPrompter controller) {
        instance.controller = controller;
    }

    public static void injectPreferences(LockActivity instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
