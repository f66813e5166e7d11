package com.bravofen.theapplock.mainscreen.video.vaultvideogrid;

import android.content.IntentSender;

/**
 * Videos Fragment displays gallery of vault videos
 *
 */
public interface VideosView {

    /**
     * Shows the dialog asking the user for storage access
     */
    void showStorageAccessDialog();

    /**
     * @return true on API level 21 and newer
     */
    boolean isLollipopOrNewer();

    /**
     * Is invoked to show dialog to notify user
     * that he needs to clear his phone's storage to
     * complete this operation
     */
    void showLowStorageToMoveDialog();

    /**
     * Is invoked to show a dialog telling the user
     * that the storage optimization failed
     */
    void showOptimizeFailedDialog();

    /**
     * Is invoked to show a toast after videos were added to the vault
     */
    void showVideosAddedToast();

    /**
     * Is invoked to show the progress dialog
     */
    void showProgress();

    /**
     * Is invoked to show dialog to notify user
     * that he needs to clear his phone's storage to
     * recover his videos
     */
    void showLowStorageToUnlockDialog(String spaceToBeFreed);

    /**
     * Is invoked to remove progress dialog that lets user
     * know that a process is going on
     */
    void dismissProgress();

    /**
     * Calls adapter to set data to the recyclerview
     */
    void refreshVideoList();

    /**
     * Refreshes the item view on the given adapter position
     * @param clickedPosition index of the item
     */
    void refreshVideoItem(int clickedPosition);

    /**
     * Launches the given IntentSender for a result
     * @param intentSender sender to launch
     */
    void launchIntentSender(IntentSender intentSender);

}
