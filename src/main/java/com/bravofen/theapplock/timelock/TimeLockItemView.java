package com.bravofen.theapplock.timelock;

/**
 * Setters for one list row, which TimeLockManager.bindItem uses to fill it.
 */
public interface TimeLockItemView {
    void setSwitchChecked(boolean isEnabled);

    void setTimeText(String time);

    void setTimeLockId(String timeLockId);

    void setProfileName(String profileName);
}
