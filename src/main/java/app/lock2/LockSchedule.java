/*
 * Mutable holder of two strings: unlockTime has a getter and setter, while lockTime is set here
 * and readable only inside the package.
 */
package app.lock2;

public class LockSchedule
{
    public LockSchedule()
    {
    
    }
    
    String lockTime;
    String unlockTime;
    
    public String getUnlockTime() { return unlockTime; }
    
    public void setUnlockTime( String unlockTime )
    {
        this.unlockTime = unlockTime;
    }
    
    public void setLockTime( String lockTime )
    {
        this.lockTime = lockTime;
    }
}
