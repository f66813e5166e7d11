/*
 * Contract between the lock list screen and its logic: loading apps, binding rows, toggling locks,
 * and loading, validating, saving and deleting named profiles.
 */
package app.lock.list;

public interface LockListPresenter {

  int getCount();

  void setProfileKey(String profileKey);

  void bindRow(int position, LockRowView rowView);

  void saveLocks();

  void toggleLocked(String packageName);

  void removeLocked(String profileName);

  void loadProfile(String profileName);

  boolean canLock(String profileName);

  void loadApps();

  void setListener(LockEventListener listener);
}
