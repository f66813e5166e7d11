/*
 * Screen callbacks the presenter uses for paging, progress, removals and skipped restores.
 */
package com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto;

public interface FullScreenVaultPhotoView {
    void showPhoto(int position);

    void showSkipped(String path);

    void onItemRemoved();
    boolean isActive();

    void showProgress();

    void hideProgress();
}
