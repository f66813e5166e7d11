/*
 * Persistence contract for per-app lock flags and the global lock switch, which the presenter
 * reads while loading and binding. setTargetPackage is how a row selection changes a package's
 * lock.
 */
package app.lock.permission;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

public interface LockStore {

    void setTargetPackage(String targetPackage);

    boolean isAppLocked(String packageName);

    boolean isLockEnabled();

    boolean isAppStored(String packageName);

    void saveApplication(ApplicationDetails applicationDetails);

    void setLockEnabled(boolean isChecked);
}
