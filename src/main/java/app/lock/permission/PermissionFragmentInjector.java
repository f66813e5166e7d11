/*
 * Static setters that write each injected dependency straight into a PermissionFragment field;
 * they work because those fields are package-private and in the same package.
 */
package app.lock.permission;

import app.lock.feature.ConsentManager;
import app.lock.feature.DeviceInfo;

/** Injects dependencies into {@link PermissionFragment} fields. */
public abstract class PermissionFragmentInjector implements dagger.MembersInjector<PermissionFragment> {

  public static void injectSettings(PermissionFragment instance, ConsentManager settings) {
    instance.settings = settings;
  }

  public static void injectPresenter(PermissionFragment instance, AppListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHelper(PermissionFragment instance, DeviceInfo helper) {
    instance.helper = helper;
  }
}
