/*
 * Contract for one photo page; the presenter calls loadImage before setImagePath.
 */
package com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto;

import android.content.Context;

public interface FullScreenVaultPhotoItemView {
    void loadImage(Context context);
    void setImagePath(String path);
}
