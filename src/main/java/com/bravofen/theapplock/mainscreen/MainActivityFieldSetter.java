/*
 * Static setters write values straight into MainActivity fields, so those fields must be
 * non-private and in this package; each call only assigns and checks nothing, null included.
 */
package com.bravofen.theapplock.mainscreen;

// Assigns injected dependencies to MainActivity fields.
public final class MainActivityFieldSetter {

    public static void setAppsView(final MainActivity mainActivity, final MainActivityCallback mainActivityCallback) {
        mainActivity.appsView = mainActivityCallback;
    }

    public static void setLockDelegate(final MainActivity mainActivity, final e.e.a.a.a.a_2 lockDelegate) {
        mainActivity. lockDelegate = lockDelegate;
    }

    public static void setActivityFlag(final MainActivity mainActivity, final boolean shouldRegister) {
        mainActivity.activityFlag = shouldRegister;
    }
}
