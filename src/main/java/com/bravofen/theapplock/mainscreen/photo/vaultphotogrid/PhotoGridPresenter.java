/*
 * Contract between the photo vault grid screen and its logic. The view is attached, and the
 * positions given to bindPhotoItem, toggleSelection and onItemClicked index the list built by
 * loadPhotos. Hiding, deleting and restoring run as background work that dispose() ends.
 */
package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

import java.util.List;

public interface PhotoGridPresenter {
    int getSelectedCount();

    int getPhotoCount();

    boolean isStorageAvailable();

    void hidePhotos(List<String> file);

    void toggleSelection(int position, PhotoItemView itemView);

    boolean isSelecting();

    void clearSelection();

    void restoreSelectedPhotos();

    void attachView(PhotoGridView view);

    void loadPhotos();

    void bindPhotoItem(PhotoItemView itemView, int position);

    void deleteSelectedPhotos();

    void restoreAllPhotos();

    boolean canRestorePhotos();

    void openPhoto(String filePath);

    void onItemClicked(int position, PhotoItemView itemView);

    void dispose();
}
