/*
 * Implements LockedAppsStore on LockSettingsRepository. A set of names lists the profiles, and
 * each profile's locked packages are stored as a set under the profile's own key. Reads return new
 * ArrayLists built from those sets.
 */
package app.lock.list;

import app.lock.LockSettingsRepository;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PrefsLockedAppsStore implements LockedAppsStore {

  private LockSettingsRepository prefs;

  public PrefsLockedAppsStore(LockSettingsRepository prefs) {
    this.prefs = prefs;
  }

  @Override public ArrayList getLockedPackages(String profileName) {
    return new ArrayList(prefs.getSetByKey(profileName));
  }

  @Override public ArrayList getProfileNames() {
    return new ArrayList(prefs.getProfileList());
  }

  /**
   * The key joins the profile list only when it is absent, so resaving a profile rewrites just its
   * package set. The HashSet drops duplicate package names.
   */
  @Override public void saveProfile(String profileKey, ArrayList lockedPackages) {
    Set profileListSet = prefs.getProfileList();

    if (! profileListSet.contains(profileKey)) {
      profileListSet.add(profileKey);
      prefs.saveProfileList(profileListSet);
    }
    Set<String> filteredPackageSet = new HashSet<>(lockedPackages);
    prefs.saveSet(profileKey, filteredPackageSet);
  }

  /**
   * Both steps run even if the name was not in the list.
   */
  @Override public void deleteProfile(String profileKey) {
    Set profileListSet = prefs.getProfileList();
    profileListSet.remove(profileKey);
    prefs.saveProfileList(profileListSet);
    prefs.removeSetting(profileKey);
  }

  @Override public void resetProfile() {
    prefs.saveCurrentTimeLockSettingsName("");
  }

  @Override public List getAllLockedApps() {
    return prefs.getAllApplicationDetails();
  }
}
