package com.bravofen.theapplock.intruder.fullscreenintruderphoto;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Row view contract: receives a Context first, then shows a photo by path and an app icon with
 * time text.
 */
public interface IntruderItemView {

  void setContext(Context context);

  void showPhoto(String photoPath);

  void showAppIconAndTime(Drawable appIconDrawable, String timePattern);
}
