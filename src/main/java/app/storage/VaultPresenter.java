package app.storage;

import android.net.Uri;

import java.util.List;

/**
 * Owns the photo list and the selection. The adapter and fragment read counts only through it, so
 * the view must refresh after the list changes. Positions come from getAdapterPosition() and may
 * be -1. attachView is called on every resume, detachView when the view is destroyed.
 */
public interface VaultPresenter {

    /**
     * Attach View instance to a presenter
     *
     * @param view instance of the view
     */
    void attachView(PhotoView2 view);

    /**
     * Detach View instance from a presenter
     */
    void detachView();

    /**
     * Checks whether there are photos
     *
     * @return boolean value
     */
    boolean hasPhotos();

    /**
     * Checks whether the list has selected photos
     *
     * @return boolean value
     */
    boolean hasSelection();

    /**
     * Adds Photos to the list inside the adapter
     *
     * @param uris list of selected photos
     */
    void addPhotos(List<Uri> uris);

    /**
     * Deselects all items
     */
    void deselectAll();

    /**
     * Deletes those items which are present under selected Mode
     */
    void deleteSelected();

    /**
     * Unlocks(Exports) those items which are present under selected Mode
     */
    void unlockSelected();

    /**
     * Binds the item at the given position to the holder
     *
     * @param holder   instance of PhotoItemView
     * @param position position of the item
     */
    void bindItem(PhotoItemView holder, int position);

    /**
     * Selects the item and saves the position
     *
     * @param position index of the selected item
     * @param view     instance of the PhotoItemView
     */
    void selectItem(int position, PhotoItemView view);

    /**
     * Toggles the selection of an item and saves the position
     *
     * @param position Index of selected item
     * @param view     instance of the PhotoItemView
     */
    void toggleItem(int position, PhotoItemView view);

    /**
     * Clears all the selected items
     */
    void clearSelection();

    /**
     * @return size of the list
     */
    int getItemCount();

    /**
     * @return Number of selected items
     */
    int getSelectedCount();

    /**
     * @return boolean value for selection mode
     */
    boolean isSelectionEnabled();

    /**
     * @param treeUri tree Uri of the selected folder
     */
    void saveTreeUri(String treeUri);

    /**
     * Loads the photos
     */
    void loadPhotos();
}
