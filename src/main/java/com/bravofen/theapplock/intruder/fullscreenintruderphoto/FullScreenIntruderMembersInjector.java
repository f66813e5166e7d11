/*
 * The component calls these static setters to place the presenter and the consent manager into
 * FullScreenIntruderDetailsActivity's fields; they assign the values directly without checks.
 */
package com.bravofen.theapplock.intruder.fullscreenintruderphoto;

import app.lock.feature.ConsentManager;

public final class FullScreenIntruderMembersInjector {
  public static void injectPresenter(
      FullScreenIntruderDetailsActivity instance, IntruderDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferences(
      FullScreenIntruderDetailsActivity instance, ConsentManager preferences) {
    instance.userPreferences = preferences;
  }
}
