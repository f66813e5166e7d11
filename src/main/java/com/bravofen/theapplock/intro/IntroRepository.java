package com.bravofen.theapplock.intro;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import java.util.List;

/**
 * The storage contract the intro presenter writes through: PIN and pattern values, the two default
 * profile names, the installed app list and the lock-enabled flag, with persist, commit and
 * finishSetup as separate steps the presenter calls after the writes.
 */
public interface IntroRepository {

    void savePin(String pin);

    void saveCredentials(String guestProfileName, String unlockAllProfileName);

    void saveApplications(List<ApplicationDetails> applicationDetailsList);

    void savePattern(String pattern);

    boolean isLockEnabled();

    void persist();

    void commit();

    void clearPattern(String pattern);

    void finishSetup();

    void applyPin(String pin);
}
