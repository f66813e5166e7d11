package com.bravofen.theapplock.mainscreen.video.vaultvideogrid;

import android.content.Context;

/**
 * VaultVideoItemView is responsible for handling events related to
 * particular video item ({@link VideoAdapter}) inside grid.
 *
 */
public interface VaultVideoItemView {

    /**
     * Called for the item when its adapter position is refreshed
     */
    void onVideoClicked();

    /**
     * Binds current context to individual grid item
     * @param context context of the item
     */
    void bindContext(Context context);

    /**
     * Set the path of the video shown by the item
     * @param videoPath path of the video
     */
    void setVideoPath(String videoPath);

    /**
     * Shows selection for a particular item
     */
    void showSelected();

    /**
     * Hides selection for a particular item
     */
    void hideSelected();
}
