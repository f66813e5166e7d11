/*
 * Adapts LockSettingsRepository to LockStore by forwarding each call to one repository method and
 * keeping no state of its own. The global lock switch maps to the repository's auto start flag.
 */
package app.lock.permission;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import app.lock.LockSettingsRepository;

public class LockStoreImpl implements LockStore {
    private LockSettingsRepository database;

    public LockStoreImpl(LockSettingsRepository database) {
        this.database = database;
    }

    @Override
    public boolean isLockEnabled() {
        return database.isAutoStartEnabled();
    }

    @Override
    public void setTargetPackage(String packageName) {
        // No desired state is passed; the call goes to toggleAppLock, so the repository decides
        // the package's new lock state.
        database.toggleAppLock(packageName);
    }

    @Override
    public boolean isAppLocked(String packageName) {
        return database.isAppLocked(packageName);
    }

    @Override
    public boolean isAppStored(String packageName) {
        return database.isAppInDatabase(packageName);
    }

    @Override
    public void setLockEnabled(boolean isChecked) {
        database.setAutoStartEnabled(isChecked);
    }

    @Override
    public void saveApplication(ApplicationDetails applicationDetails) {
        // The presenter calls this only for packages not yet stored, to register them before their
        // lock state is read.
        database.updateApplicationDetails(applicationDetails);
    }
}
