/*
 * Static setters the component uses to write the injected presenter and consent manager straight
 * into the activity's package-visible fields.
 */
package com.bravofen.theapplock.intruder.gridscreenintruderphoto;

import app.lock.feature.ConsentManager;
import intruder.IntruderPresenter;

public final class IntruderDetailsInjector {


  public static void injectPresenter(IntruderDetailsActivity activity, IntruderPresenter
      presenter) {
    activity.presenter = presenter;
  }


  public static void injectSettings(IntruderDetailsActivity activity, ConsentManager settings) {
    activity.appSettings = settings;
  }
}
