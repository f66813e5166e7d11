/*
 * Operations for the time-lock list, which address entries either by a time string or by list
 * position. They cover counting and binding rows, adding, enabling, removing and re-profiling
 * entries, listing profiles and registering an adapter listener.
 */
package com.bravofen.theapplock.timelock;

import java.util.ArrayList;

public interface TimeLockManager {
    void reloadTimeLocks();

    void removeTimeLock(String time);

    void setTimeLockEnabled(String time, boolean isEnabled);

    int getTimeLockCount();

    /**
     * Fills the given row view from the entry at that list position.
     */
    void bindItem(int position, TimeLockItemView view);

    int getTimeLockPosition(String time);

    void createTimeLock(String time);

    boolean timeLockExists(String id);

    ArrayList<String> getProfileNames();

    void updateProfile(String time, String profileName);

    boolean isAnalyticsDisabled();

    /**
     * Position-based removal, used alongside removeTimeLock, which takes the time string.
     */
    void deleteTimeLockAt(int position);

    void refreshItem(int position);

    void registerListener(TimeLockAdapterListener listener);
}
