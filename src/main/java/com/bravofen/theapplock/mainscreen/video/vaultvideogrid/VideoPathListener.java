package com.bravofen.theapplock.mainscreen.video.vaultvideogrid;

/**
 * Listens for path selection
 *
 */
public interface VideoPathListener {

    /**
     * Listens for path selection
     * @param path the selected path
     */
    void onPathReceived(String path);
}
