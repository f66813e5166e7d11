/*
 * Supplies the objects of the apps screen to DaggerAppsComponent: the Activity it was built with,
 * a repository over LockSettings, a DeviceInfoHelper and the presenter. Each provide method builds
 * a new object; reuse comes from the component's DoubleCheck wrappers.
 */
package com.bravofen.theapplock.mainscreen.apps;

import android.app.Activity;
import android.content.Context;

import app.lock.settings.LockSettings;

import com.bravofen.theapplock.util.ConsentManager;
import com.bravofen.theapplock.util.DeviceInfoHelper;

public class AppsModule {
  private Activity activity;

  public AppsModule(Activity activity) {
    this.activity = activity;
  }

  public Activity getActivity() {
    return activity;
  }

  public AppLockRepository provideRepository(LockSettings repository) {
    return new AppLockRepositoryImpl(repository);
  }

  public DeviceInfoHelper providePermissionHelper(Context context) {
    return new DeviceInfoHelper(context);
  }

  public AppsView providePresenter(AppLockRepository repository, Activity activity,
      DeviceInfoHelper helper, ConsentManager preferences) {
    return new AppsPresenter(repository, activity, helper, preferences);
  }

}
