/*
 * Contract for the lock-screen presenter. It tracks lock state, a timer, the intruder photo file,
 * failed-attempt counting, premium and banner-ad click checks, and the lock type, and it is bound
 * to a screen through attachView.
 */
package app.lock.presenter;

import java.io.File;

public interface LockController {
  boolean isLocked();

  void attachView(LockActivityView view);

  void lockApp();

  void unlockApp();

  boolean isLockEnabled();

  void startTimer();

  void stopTimer();

  boolean isTimerRunning();

  File getPhotoFile();

  void setPhotoFile(File photoFile);

  boolean hasPhoto();

  void recordAttempt();

  boolean isAttemptLimitReached();

  boolean isPremiumVersionPurchased();

  boolean isIntruderCaptureEnabled();

  void refreshLock();

  boolean isLockScreenVisible();

  boolean isBannerAdClickThresholdExceeded();

  void setLastBannerAdClickedTime(long time);

  void resetAttempts();

  void setLockType(String lockPatternType);

  String getLockType();

  void clearLock();
  
  void showLockScreen();
}
