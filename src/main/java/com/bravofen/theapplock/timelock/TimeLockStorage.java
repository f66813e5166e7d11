/*
 * Persistence contract for time locks, each identified by a time string and carrying an enabled
 * flag and a profile name.
 */
package com.bravofen.theapplock.timelock;

import java.util.ArrayList;

public interface TimeLockStorage {
    ArrayList<String> getTimeLockTimes();

    String getProfileForTime(String time);

    boolean hasTimeLock(String time);

    void addTimeLock(String time);

    void deleteTimeLock(String time);

    /**
     * Removes every time lock, unlike deleteTimeLock, which removes one.
     */
    void clearTimeLocks();

    void updateProfile(String time, String profileName);

    ArrayList<String> getProfileNames();

    void setTimeLockEnabled(String time, boolean isEnabled);
}
