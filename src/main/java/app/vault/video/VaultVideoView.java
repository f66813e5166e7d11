/*
 * Screen operations offered to a presenter through attachView: list refreshes, per-item updates,
 * progress reporting and storage or error dialogs.
 */
package app.vault.video;

public interface VaultVideoView {
  boolean isEnabled();

  void refreshAdapter();

  void updateProgress(int progress, int total);

  void refreshVideoItem(int position);

  void showStorageLowUnlockMessage(String path);

  void showErrorDialog();

  void showStorageLowMessage();

  void showProgress();

  void dismissProgress();

  void showSafDialog();
}
