/*
 * Dagger provider that builds the app list presenter through ActivityModule from four other
 * providers. get pulls the lock store, Activity, DeviceInfo and ConsentManager from those
 * providers at call time and hands them to the static method, which rejects a null result.
 */
package app.lock.permission;

import android.app.Activity;

import app.lock.feature.ConsentManager;
import app.lock.feature.DeviceInfo;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppListPresenterFactory implements Provider {
    private final ActivityModule module;
    /**
     * Dependencies are held as providers, not values, so they are resolved only when get runs. In
     * the component they are DoubleCheck-wrapped and return the same instance each time.
     */
    private final Provider lockStore;
    private final Provider activity;
    private final Provider helper;
    private final Provider listener;

    private AppListPresenterFactory(ActivityModule moduleParam, Provider lockStoreParam, Provider activityParam, Provider helperParam, Provider listenerParam) {
        this.module = moduleParam;
        this.lockStore = lockStoreParam;
        this.activity = activityParam;
        this.helper = helperParam;
        this.listener = listenerParam;
    }

    public static AppListPresenterFactory create(ActivityModule moduleParam, Provider lockStoreParam, Provider activityParam, Provider helperParam, Provider listenerParam) {
        return new AppListPresenterFactory(moduleParam, lockStoreParam, activityParam, helperParam, listenerParam);
    }

    public static AppListPresenter provideAppListPresenter(ActivityModule moduleParam, LockStore lockStoreParam, Activity contextParam, DeviceInfo usageHelperParam, ConsentManager listenerParam) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers of get never receive null.
        return (AppListPresenter) Preconditions.checkNotNullFromProvides(moduleParam.provideAppListPresenter(lockStoreParam, contextParam, usageHelperParam, listenerParam));
    }

    @Override
    public AppListPresenter get() {
        // The raw Provider results are cast to the parameter types; a provider of another type
        // fails here with a ClassCastException on the first get.
        return provideAppListPresenter(this.module, (LockStore) this.lockStore.get(), (Activity) this.activity.get(), (DeviceInfo) this.helper.get(), (ConsentManager) this.listener.get());
    }
}
