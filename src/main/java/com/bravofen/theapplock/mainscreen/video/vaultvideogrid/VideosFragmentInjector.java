/*
 * Static helpers that assign VideosFragment's presenter and appPrefs fields directly, so those
 * fields must stay non-private and visible within this package.
 */
package com.bravofen.theapplock.mainscreen.video.vaultvideogrid;

import com.bravofen.theapplock.util.ConsentManager;

public final class VideosFragmentInjector {

  public static void injectPresenter(VideosFragment instance, VideosPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDependencies(VideosFragment instance, ConsentManager appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
