/*
 * Contract between the profile screen and its logic: loading and toggling apps, saving, naming and
 * deleting profiles, and supplying list rows.
 */
package com.bravofen.theapplock.manageprofile;

public interface ManageProfilePresenter {
    void loadApps();

    void toggleApp(String packageName);

    void saveProfile();

    void deleteProfile(String profileName);

    boolean isNameAvailable(String name);

    void addProfile(String name);

    void attachView(ManageProfileView view);

    void setProfileName(String name);

    int getAppCount();

    void bindAppView(int position, AppItemView appItemView);
}
