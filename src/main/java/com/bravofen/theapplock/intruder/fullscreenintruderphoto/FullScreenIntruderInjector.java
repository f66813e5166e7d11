package com.bravofen.theapplock.intruder.fullscreenintruderphoto;

import intruderphotos.IntruderPresenter;

import app.lock.feature.ConsentManager;

/**
 * Static setters that fill the activity's package-private fields for the component.
 */
public abstract class FullScreenIntruderInjector implements W6.a_2 {

  public static void injectPreferences(FullScreenIntruderDetailsActivity instance, ConsentManager preferences) {
    instance.userPreferences = preferences;
  }

  public static void injectPresenter(FullScreenIntruderDetailsActivity instance, IntruderPresenter presenter) {
    instance.presenter = presenter;
  }
}
