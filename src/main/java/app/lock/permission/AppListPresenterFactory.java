package app.lock.permission;

import android.app.Activity;

import app.lock.feature.ConsentManager;
import app.lock.feature.DeviceInfo;

public final class AppListPresenterFactory implements X6.d_2 {
    private final ActivityModule module;
    private final X6.d_2 lockStore;
    private final X6.d_2 activity;
    private final X6.d_2 helper;
    private final X6.d_2 listener;

    /**
     * helper must yield a DeviceInfo and listener a ConsentManager, because get() casts their
     * results to those types.
     */
    private AppListPresenterFactory(ActivityModule moduleParam, X6.d_2 lockStoreParam, X6.d_2 activityParam, X6.d_2 helperParam, X6.d_2 listenerParam) {
        this.module = moduleParam;
        this.lockStore = lockStoreParam;
        this.activity = activityParam;
        this.helper = helperParam;
        this.listener = listenerParam;
    }

    public static AppListPresenterFactory create(ActivityModule moduleParam, X6.d_2 lockStoreParam, X6.d_2 activityParam, X6.d_2 helperParam, X6.d_2 listenerParam) {
        return new AppListPresenterFactory(moduleParam, lockStoreParam, activityParam, helperParam, listenerParam);
    }

    /**
     * The DeviceInfo comes before the ConsentManager, matching
     * ActivityModule.provideAppListPresenter.
     */
    public static AppListPresenter provideAppListPresenter(ActivityModule moduleParam, LockStore lockStoreParam, Activity contextParam, DeviceInfo usageHelperParam, ConsentManager listenerParam) {
        return (AppListPresenter) X6.c_2.d(moduleParam.provideAppListPresenter(lockStoreParam, contextParam, usageHelperParam, listenerParam));
    }

    @Override
    public AppListPresenter get() {
        return provideAppListPresenter(this.module, (LockStore) this.lockStore.get(), (Activity) this.activity.get(), (DeviceInfo) this.helper.get(), (ConsentManager) this.listener.get());
    }
}
