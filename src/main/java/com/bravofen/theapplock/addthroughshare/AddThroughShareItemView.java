/*
 * Lets the presenter drive one row: give it a context, load a thumbnail, and switch its loading
 * state.
 */
package com.bravofen.theapplock.addthroughshare;

import android.content.Context;
import android.net.Uri;

public interface AddThroughShareItemView {
  void setContext(Context context);
  void loadThumbnail(Uri element);
  void setLoading(boolean value);
}
