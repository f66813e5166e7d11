/*
 * AppsFragment implements these two callbacks for auto-start hints and loaded apps.
 */
package com.bravofen.theapplock.mainscreen.apps;

public interface AppsFragmentView {

    void showAutoStartHint();

    void onAppsLoaded();
}
