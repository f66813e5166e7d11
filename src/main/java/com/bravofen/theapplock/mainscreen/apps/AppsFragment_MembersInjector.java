/*
 * Static setters that DaggerAppsComponent.injectFragment calls to write the presenter, consent
 * manager and device info helper straight into AppsFragment's fields, so those fields cannot be
 * private.
 */
package com.bravofen.theapplock.mainscreen.apps;

import com.bravofen.theapplock.util.ConsentManager;
import com.bravofen.theapplock.util.DeviceInfoHelper;

public final class AppsFragment_MembersInjector {
  public static void injectPresenter(AppsFragment instance, AppsView presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferences(AppsFragment instance, ConsentManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectPermissionHelper(AppsFragment instance, DeviceInfoHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }
}
