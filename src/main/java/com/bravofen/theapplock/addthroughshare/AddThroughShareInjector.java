/*
 * Static setters that write the activity's package-private presenter and settings fields. The
 * generated component calls them during inject.
 */
package com.bravofen.theapplock.addthroughshare;

import dagger.MembersInjector;

import app.lock.feature.ConsentManager;

import vault.MediaMovePresenter;

public abstract class AddThroughShareInjector implements MembersInjector<AddThroughShareActivity> {

    public static void injectSettings(AddThroughShareActivity instance, ConsentManager settings) {
        instance.settings = settings;
    }

    public static void injectPresenter(AddThroughShareActivity instance, MediaMovePresenter presenter) {
        instance.presenter = presenter;
    }
}
