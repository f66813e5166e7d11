/*
 * Contract for injecting dependencies into a ProfilesActivity.
 */
package com.bravofen.theapplock.profiles;

public interface ProfilesActivityInjector {
  void inject(ProfilesActivity activity);
}
