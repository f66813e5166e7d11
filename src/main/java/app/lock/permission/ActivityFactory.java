package app.lock.permission;

import android.app.Activity;

/**
 * Exposes the module's Activity as a provider for the presenter.
 */
public final class ActivityFactory implements X6.d_2 {
    private final ActivityModule module;

    private ActivityFactory(ActivityModule moduleParam) {
        this.module = moduleParam;
    }

    public static ActivityFactory create(ActivityModule moduleParam) {
        return new ActivityFactory(moduleParam);
    }

    public static Activity provideActivity(ActivityModule moduleParam) {
        return (Activity) X6.c_2.d(moduleParam.getActivity());
    }

    @Override
    public Activity get() {
        return provideActivity(this.module);
    }
}
