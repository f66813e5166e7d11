/*
 * Assigns a presenter and a consent manager straight into an AddThroughShareActivity's fields, so
 * an injector can fill them from outside the activity.
 */
package com.bravofen.theapplock.addthroughshare;

import com.bravofen.theapplock.util.ConsentManager;

public final class AddThroughShareActivityFields {
  public static void setPresenter(AddThroughShareActivity fragment,
      AddThroughSharePresenter presenter) {
    fragment.presenter = presenter;
  }

  public static void setUserSettings(AddThroughShareActivity activity,
      ConsentManager userSettings) {
    activity.userSettings = userSettings;
  }
}
