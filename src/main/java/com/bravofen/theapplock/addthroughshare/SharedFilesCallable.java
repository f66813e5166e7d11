/*
 * Defers a file move. call runs the owner's moveFiles with the stored e.f.a.b_2 value and file
 * list and returns its result, so the work runs on whichever thread invokes call.
 */
package com.bravofen.theapplock.addthroughshare;

import java.util.List;
import java.util.concurrent.Callable;

public final class SharedFilesCallable implements Callable {
  private final AddThroughSharePresenterImpl owner;
  private final e.f.a.b_2 storageHelper;
  private final List files;

  public SharedFilesCallable(AddThroughSharePresenterImpl owner, e.f.a.b_2 storageHelper, List files) {
    this.owner = owner;
    this.storageHelper = storageHelper;
    this.files = files;
  }

  @Override
  public final Object call() {
    return this.owner.moveFiles(this.storageHelper, this.files);
  }
}
