/*
 * Operations the full-screen vault photo screen uses to list, page, restore and delete hidden
 * photos by their index in a loaded list.
 */
package com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto;

public interface FullScreenVaultPhotoPresenter {
    void attachView(FullScreenVaultPhotoView view);

    void restorePhoto(int position);

    void bindItemView(int position, FullScreenVaultPhotoItemView itemView);

    void deletePhoto(int position);

    void loadPhotos();

    int getPhotoCount();

    void dispose();
}
