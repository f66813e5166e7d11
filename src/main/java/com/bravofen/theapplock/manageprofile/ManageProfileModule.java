/*
 * Builds the profile store over a LockSettings instance and the presenter over that store and a
 * Context; each call returns a new object.
 */
package com.bravofen.theapplock.manageprofile;

import android.content.Context;

import app.lock.settings.LockSettings;

public class ManageProfileModule {
    public ProfileStore provideProfileStore(LockSettings db) {
        return new ProfileStoreImpl(db);
    }

    public ManageProfilePresenter providePresenter(ProfileStore store, Context context) {
        return new ManageProfilePresenterImpl(store, context);
    }
}
