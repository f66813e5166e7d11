package com.bravofen.theapplock.intro;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Carries the intro's choices to the lock manager and to two in-memory stores. PIN and pattern
 * values go into PinStore and PatternStore, and only persist and commit hand a whole store to the
 * lock manager, so the store must be filled before that call. saveCredentials passes both profile
 * names as a set, gives the guest profile a fixed app list and the unlock-all profile an empty
 * one, then passes 06:00 with the guest name and 20:00 with the unlock-all name.
 */
class IntroRepositoryImpl implements IntroRepository {

    private PinStore pinStore;
    private PatternStore patternStore;
    private e.e.a.a.a.a_2 lockManager;

    IntroRepositoryImpl(PinStore pinStore, PatternStore patternStore, e.e.a.a.a.a_2 lockManager) {
        this.pinStore = pinStore;
        this.patternStore = patternStore;
        this.lockManager = lockManager;
    }

    private void scheduleMorningLock(String profileName) {
        String morningTime = "06:00";
        lockManager.a(morningTime, profileName);
    }

    private void scheduleEveningLock(String profileName) {
        String eveningTime = "20:00";
        lockManager.a(eveningTime, profileName);
    }

    private void lockPopularApps(String profileName) {
        // Ten package names go into a HashSet, so their order is not kept and a repeated name
        // would count only once.
        List<String> popularApps = Arrays.asList(
                "com.android.vending",
                "com.google.android.gm",
                "com.facebook.katana",
                "com.google.android.talk",
                "com.facebook.orca",
                "org.telegram.messenger",
                "com.instagram.android",
                "com.google.android.apps.photos",
                "com.twitter.android",
                "com.whatsapp"
        );

        Set<String> popAppSet = new HashSet<>(popularApps);

        lockManager.a(profileName, popAppSet);
    }

    /**
     * Gives the profile an empty set through the same lockManager.a overload that lockPopularApps
     * uses.
     */
    private void lockNoApps(String profileName) {
        Set<String> stringSet = new HashSet<>();

        lockManager.a(profileName, stringSet);
    }

    @Override
    public void commit() {
        // Hands over the whole PatternStore rather than a string, so savePattern must have run
        // first for the store to hold the pattern.
        lockManager.a(patternStore);
    }

    @Override
    public void savePin(String pin) {
        pinStore.notifyChanged(pin);
    }

    @Override
    public void saveCredentials(String guestProfileName, String unlockAllProfileName) {

        List<String> profileNames = Arrays.asList(guestProfileName, unlockAllProfileName);
        // The names go into a set, so equal guest and unlock-all names give a one-element set,
        // while the app-list and time calls below still run once for each argument.
        Set<String> profiles = new HashSet<>(profileNames);
        lockManager.a(profiles);

        lockPopularApps(guestProfileName);
        lockNoApps(unlockAllProfileName);

        // Feeds lockManager.h() into lockManager.c, after the app lists and before the two times.
        lockManager.c(lockManager.h());
        scheduleMorningLock(guestProfileName);
        scheduleEveningLock(unlockAllProfileName);

    }

    @Override
    public void saveApplications(List<ApplicationDetails> applicationDetailsList) {
        lockManager.b(applicationDetailsList);
    }

    @Override
    public void savePattern(String pattern) {
        patternStore.setPattern(pattern);
    }

    @Override
    public boolean isLockEnabled() {
        return lockManager.I();
    }

    @Override
    public void persist() {
        // Like commit, passes the whole PinStore, which applyPin fills.
        lockManager.a(pinStore);
    }

    @Override
    public void clearPattern(String pattern) {
        patternStore.notifyChanged(pattern);
    }

    @Override
    public void finishSetup() {
        lockManager.W();
    }

    @Override
    public void applyPin(String pin) {
        // setPin is what places the value in the store that persist reads; savePin only calls
        // notifyChanged.
        pinStore.setPin(pin);
    }

}
