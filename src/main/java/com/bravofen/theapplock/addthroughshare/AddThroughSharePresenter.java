/*
 * Contract for attaching and detaching the view, supplying file paths or URIs, starting the copy,
 * and binding rows by position.
 */
package com.bravofen.theapplock.addthroughshare;

import android.net.Uri;

import java.util.List;

public interface AddThroughSharePresenter {
  void detachView();

  void attachView(AddThroughShareView view);

  void bindViewHolder(AddThroughShareItemView holder, int position);

  void addFilePath(String treeUri);

  void addFiles(List<Uri> imageUris);

  void startCopying();

  int getItemCount();
}
