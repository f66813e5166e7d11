/*
 * Per-cell operations the presenter uses while binding or reacting to taps.
 */
package app.vault.video;

import android.content.Context;

public interface VideoItemView {
  void attachContext(Context context);

  void showThumbnail(String thumbUri);

  void hideLock();

  void showLock();

  void openFullScreen();
}
