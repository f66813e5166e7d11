/*
 * One grid cell as the presenter sees it: its selected look, thumbnail, stored path and opening of
 * a preview.
 */
package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

import android.content.Context;

public interface PhotoItemView {

    void showSelected();

    void showUnselected();

    void loadThumbnail(Context context);

    void openPreview();

    void setImagePath(String imagePath);
}
