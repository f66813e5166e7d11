package presenter;

import android.content.Context;

/**
 * What LockService and the accessibility service ask of their lock logic;
 * app.lock.presenter2.LockServicePresenter implements it.
 */
public interface LockManager {

    void attachView(LockView view);

    void setContext(Context context);

    void detachView();

    void onServiceStarted();

    boolean shouldRunInForeground();

    boolean shouldShowXiaomiHelp();

    boolean shouldShowLockScreen(String packageName);

    void showLockScreen(String packageName);

    void onPackageAllowed(String packageName);
}
