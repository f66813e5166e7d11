/*
 * Assigns the presenter and the ConsentManager straight into PhotosFragment's fields, so those
 * fields cannot be private and are set only when these methods are called.
 */
package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

import com.bravofen.theapplock.util.ConsentManager;

public final class PhotosFragmentInjector {
  public static void injectPresenter(PhotosFragment target, PhotoGridPresenter presenter) {
    target.presenter = presenter;
  }

  public static void injectSettings(PhotosFragment target, ConsentManager preferenceHelper) {
    target.preferenceHelper = preferenceHelper;
  }
}
