/*
 * One shared comparator that orders File objects through the presenter's compareFiles. A non-File
 * argument makes the cast throw ClassCastException.
 */
package com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto;

import java.io.File;
import java.util.Comparator;

public final class PhotoFileComparator implements Comparator {
  public static final PhotoFileComparator INSTANCE = new PhotoFileComparator();

  private PhotoFileComparator() {
  }

  @Override
  public final int compare(Object o1, Object o2) {
    return FullScreenVaultPhotoPresenterImpl.compareFiles((File)o1, (File)o2);
  }
}
