/*
 * Puts the Activity held by an ActivityModule into the Dagger graph. It is a Provider whose get
 * delegates to a static method that can also be called directly.
 */
package app.lock.permission;

import android.app.Activity;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityFactory implements Provider {
    private final ActivityModule module;

    private ActivityFactory(ActivityModule moduleParam) {
        this.module = moduleParam;
    }

    public static ActivityFactory create(ActivityModule moduleParam) {
        return new ActivityFactory(moduleParam);
    }

    public static Activity provideActivity(ActivityModule moduleParam) {
        // checkNotNullFromProvides throws a NullPointerException if the module holds a null
        // Activity, so a null never reaches code that asks for the Activity.
        return (Activity) Preconditions.checkNotNullFromProvides(moduleParam.getActivity());
    }

    @Override
    public Activity get() {
        return provideActivity(this.module);
    }
}
