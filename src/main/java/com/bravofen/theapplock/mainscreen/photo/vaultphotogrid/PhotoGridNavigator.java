/*
 * Lets the presenter open a photo by its path and report that intruder photos were cleared.
 */
package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

public interface PhotoGridNavigator {

    void showPhoto(String path);

    void onIntruderPhotosCleared();
}
