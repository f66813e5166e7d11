/*
 * Supplies the Activity held by AppsModule to the dependency graph.
 */
package com.bravofen.theapplock.mainscreen.apps;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final AppsModule module;

  public ActivityFactory(AppsModule module) {
    this.module = module;
  }

  public static Factory<Activity> create(AppsModule module) {
    return new ActivityFactory(module);
  }

  @Override public Activity get() {
    Activity result = module.getActivity();
    // Throws NullPointerException with this message when the module holds no activity.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
