/*
 * Storage contract the presenter uses during setup: the app list, lock enabling, PIN and pattern
 * values and recovery credentials, with isSetupComplete deciding whether the app list loads.
 */
package app.lock2;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import java.util.List;

public interface LockSettings
{
    void applyLockProfile();
    
    void enableLock();
    
    void lockApps( List<ApplicationDetails> list);
    
    void resetLock();
    
    void setLockTime( String lockTime);
    
    void setScheduledLockTime( String lockTime);
    
    void setScheduledUnlockTime( String unlockTime);
    
    void setUnlockTime( String unlockTime);
    
    boolean isSetupComplete();
    
    void setCredentials( String recoveryEmail,  String recoveryAnswer);
}
