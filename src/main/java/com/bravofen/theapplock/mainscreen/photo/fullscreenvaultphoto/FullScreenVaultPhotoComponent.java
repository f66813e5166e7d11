/*
 * Injection entry point that supplies the full-screen vault photo activity's dependencies.
 */
package com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto;

public interface FullScreenVaultPhotoComponent {
    void inject(FullScreenVaultPhotoActivity fullScreenVaultPhotoActivity);
}
