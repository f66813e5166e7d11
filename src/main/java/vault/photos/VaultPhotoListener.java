/*
 * Callbacks the presenter uses to report export and delete progress and results.
 */
package vault.photos;

public interface VaultPhotoListener {
    void onRefresh();

    boolean isExportEnabled();

    void showProgress();

    void onPositionMoved(int i);

    void onDone();

    void onMoveFailed(String path);
}
