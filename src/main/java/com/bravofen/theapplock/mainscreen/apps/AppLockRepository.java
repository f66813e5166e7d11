/*
 * Lock-state storage the presenter uses: it saves app details once per package and reads or writes
 * per-app and global lock flags.
 */
package com.bravofen.theapplock.mainscreen.apps;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

public interface AppLockRepository {

    void saveAppDetails(ApplicationDetails details);

    void setPinCode(String value);

    void setLockEnabled(boolean value);

    boolean isLockEnabled();

    boolean isAppLocked(String packageName);

    boolean isAppSaved(String packageName);

}
