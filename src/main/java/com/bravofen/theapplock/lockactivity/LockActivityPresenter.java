/*
 * Presenter contract that the lock activity drives. It covers lifecycle (attachView, dispose), the
 * target package and lock time, PIN and pattern checks with their setup prompts, and unlock
 * handling. It also answers queries about lockout, overlay permission, fingerprint and intruder
 * capture.
 */
package com.bravofen.theapplock.lockactivity;

public interface LockActivityPresenter {
    void dispose();

    void setLockTime(long lockTime);

    void attachView(LockActivityView view);

    void saveScreenshot(g.a.n.d_2 fileWrittenObservable);

    void setPackageName(String packageName);

    String getLockedAppName();

    boolean isTimeExpired();

    boolean canDrawOverlay();

    boolean hasLockSet();

    void showAttempts();

    boolean isLockedOut();

    boolean isFingerprintEnabled();

    void checkPin();

    void onUnlockSuccess();

    boolean isIntruderEnabled();

    void checkPattern();

    void handleFirstRun();

    void promptPinSetup();

    void verifyLockAsync();

    void promptPatternSetup();

    boolean isIntruderSelfieEnabled();
}
