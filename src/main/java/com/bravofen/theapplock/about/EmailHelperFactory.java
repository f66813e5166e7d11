/*
 * Dagger factory that makes a DeviceInfoHelper through AboutModule.provideEmailHelper, reading the
 * Context from its provider on each call.
 */
package com.bravofen.theapplock.about;

import android.content.Context;

import com.bravofen.theapplock.util.DeviceInfoHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmailHelperFactory implements Factory<DeviceInfoHelper> {
    private final AboutModule module;

    private final Provider<Context> contextProvider;

    public EmailHelperFactory(AboutModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DeviceInfoHelper get() {
        // Each get builds a new helper; DaggerAboutComponent wraps this factory in DoubleCheck, so
        // it runs once there. A null result throws NullPointerException with this message instead
        // of being injected.
        return Preconditions.checkNotNull(
                module.provideEmailHelper(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DeviceInfoHelper> create(AboutModule module, Provider<Context> contextProvider) {
        return new EmailHelperFactory(module, contextProvider);
    }
}
