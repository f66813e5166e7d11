/*
 * Single hook that supplies dependencies to a ManageProfileActivity instance.
 */
package com.bravofen.theapplock.manageprofile;

public interface ActivityInjector {
    void inject(ManageProfileActivity activityCardView);
}
