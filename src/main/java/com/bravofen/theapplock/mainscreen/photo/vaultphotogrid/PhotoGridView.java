/*
 * Screen-side callbacks the presenter drives: progress, grid refreshes and error messages, plus a
 * permission check and receiving the IntentSender needed for media deletion consent.
 */
package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

import android.content.IntentSender;

public interface PhotoGridView {


    boolean isPermissionGranted();

    void requestPermission(IntentSender intentSender);

    void removeItem(int position);

    void refreshGrid();

    void hideProgress();

    void showProgress();

    void showNotEnoughSpace();

    void showMoveFailed();

    void refreshAfterMove();

    void showRestoreError();

    void showInsufficientSpace(String relativePath);
}
