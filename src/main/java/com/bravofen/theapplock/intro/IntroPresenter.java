/*
 * Defines the presenter the intro activity drives: a view is attached first, then it loads apps,
 * checks entered credentials, sets up default profiles, and is disposed when the screen is done.
 */
package com.bravofen.theapplock.intro;

import android.content.Context;

public interface IntroPresenter {

    void dispose();

    void attachView(IntroView view);

    void loadApps(Context context);

    void confirmPattern();

    void setupDefaults();

    void confirmPin();
}
