/*
 * Operations the lock service calls on its presenter; LockModule supplies LockServicePresenter as
 * the implementation.
 */
package com.bravofen.theapplock.mainscreen.apps.services;

import android.content.Context;

public interface LockManager {

    void release();

    void init(Context context);

    void setListener(LockEventListener listener);

    void start();

    boolean isBackgroundAllowed();

    boolean needsHelpScreen();
}
