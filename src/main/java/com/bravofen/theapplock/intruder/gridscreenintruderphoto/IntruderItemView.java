/*
 * Lets a presenter drive a grid item without knowing its views, by supplying a context, showing
 * selection and images, and opening full screen.
 */
package com.bravofen.theapplock.intruder.gridscreenintruderphoto;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface IntruderItemView {
  void setContext(Context context);

  void setSelectionVisible(boolean visible);

  void openFullScreen(int position);

  void loadThumbnail(String path);

  void showDetailsThumbnail(Drawable drawable);


}
