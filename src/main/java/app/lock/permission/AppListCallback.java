/*
 * Notifies the screen when an app list load starts and when the sorted results are ready.
 */
package app.lock.permission;

public interface AppListCallback {
    void onLoadFinish();
    void onLoadStart();
}
