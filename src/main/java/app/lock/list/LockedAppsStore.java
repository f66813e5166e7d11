package app.lock.list;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage behind the presenter: per-profile locked packages, profile names, save, delete,
 * current-profile reset, app list.
 */
public interface LockedAppsStore {
  ArrayList getLockedPackages(String profileName);

  ArrayList getProfileNames();

  void saveProfile(String profileKey, ArrayList lockedPackages);

  void deleteProfile(String profileKey);

  void resetProfile();

  List getAllLockedApps();
}
