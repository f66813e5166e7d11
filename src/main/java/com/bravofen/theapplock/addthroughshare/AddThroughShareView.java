/*
 * Callbacks the presenter uses to show outcome dialogs and to refresh a single row by position.
 */
package com.bravofen.theapplock.addthroughshare;

public interface AddThroughShareView {

  void showCompletedDialog();

  void showErrorDialog();

  void showMemoryDialog();

  void showStoragePermissionDialog();

  void notifyItemChanged(final int position);
}
