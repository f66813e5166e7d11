/*
 * Static setters that FullScreenIntruderComponent uses to place the presenter and consent manager
 * into the activity's package-private fields.
 */
package com.bravofen.theapplock.intruder.fullscreenintruderphoto;


import app.lock.feature.ConsentManager;

public abstract class FullScreenIntruderInjector implements dagger.MembersInjector<FullScreenIntruderDetailsActivity> {

  public static void injectPreferences(FullScreenIntruderDetailsActivity instance, ConsentManager preferences) {
    instance.userPreferences = preferences;
  }

  public static void injectPresenter(FullScreenIntruderDetailsActivity instance, IntruderDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
