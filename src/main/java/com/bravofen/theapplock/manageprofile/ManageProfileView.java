/*
 * Callbacks the presenter uses to report invalid profile names to the screen.
 */
package com.bravofen.theapplock.manageprofile;

public interface ManageProfileView {
    void showBlankNameMessage();

    void showNameExistsMessage();
}
