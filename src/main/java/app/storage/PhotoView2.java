package app.storage;

/**
 * Lets the presenter drive the fragment. The fragment's isAttached always returns true, and
 * several of its dialogs skip themselves while the activity is finishing.
 */
public interface PhotoView2 {

    /**
     * Shows Dialog for SAF access
     */
    void showSafDialog();

    /**
     * Updates the photo at a given position
     * @param position index of the photo
     */
    void updateItemAt(int position);

    /**
     * Shows Progress Dialog
     */
    void showProgress();

    /**
     * Shows Dialog for Low Storage
     */
    void showStorageLowDialog();

    /**
     * Hides Progress Dialog instance
     */
    void dismissProgress();

    /**
     * Shows Dialog if there are no files
     */
    void showNoFilesDialog();

    /**
     * Shows Dialog for Low Storage while unlocking photos
     * @param folderPath path of the default folder
     */
    void showStorageLowUnlockDialog(String folderPath);

    /**
     * Refreshes the photo list
     */
    void refreshList();

    /**
     * Updates the progress shown in dialog
     * @param current  Current progress
     * @param max Maximum progress
     */
    void updateProgress(int current, int max);

    /**
     * Checks whether the view is attached or not
     * @return boolean value
     */
    boolean isAttached();
}
