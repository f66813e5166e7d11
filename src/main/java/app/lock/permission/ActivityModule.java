/*
 * Holds the Activity given at construction and builds the lock store and the app list presenter
 * for the factories in this package. Each provide method returns a new object per call; the
 * component's DoubleCheck wrapping keeps one instance.
 */
package app.lock.permission;

import android.app.Activity;

import app.lock.LockSettingsRepository;
import app.lock.feature.ConsentManager;
import app.lock.feature.DeviceInfo;

public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    public LockStore provideLockStore(LockSettingsRepository database) {
        return new LockStoreImpl(database);
    }

    /**
     * The Activity is passed as the presenter's Context, so its package manager, system services
     * and strings all come from this Activity.
     */
    public AppListPresenter provideAppListPresenter(LockStore lockStore, Activity context, DeviceInfo consentManager, ConsentManager session) {
        return new AppListAdapter(lockStore, context, consentManager, session);
    }

    public Activity getActivity() {
        return activity;
    }
}
