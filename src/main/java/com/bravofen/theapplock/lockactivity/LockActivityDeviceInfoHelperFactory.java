/*
 * Dagger factory for DeviceInfoHelper that chains two inputs. On each get() it resolves the
 * Boolean 24-hour provider and the Context provider, then hands both to the module. The module
 * builds a new helper on every call, so repeated get() calls return distinct helpers.
 */
package com.bravofen.theapplock.lockactivity;

import android.content.Context;

import com.bravofen.theapplock.util.DeviceInfoHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LockActivityDeviceInfoHelperFactory implements Factory<DeviceInfoHelper> {
    private final Provider<Context> contextProvider;
    private final Provider<Boolean> is24HourFormatProvider;
    private final LockActivityModule module;

    public LockActivityDeviceInfoHelperFactory(LockActivityModule lockActivityModule, Provider<Boolean> is24HourFormatProvider, Provider<Context> contextProvider) {
        this.module = lockActivityModule;
        this.is24HourFormatProvider = is24HourFormatProvider;
        this.contextProvider = contextProvider;
    }

    public static Factory<DeviceInfoHelper> create(LockActivityModule lockActivityModule, Provider<Boolean> is24HourFormatProvider, Provider<Context> contextProvider) {
        return new LockActivityDeviceInfoHelperFactory(lockActivityModule, is24HourFormatProvider, contextProvider);
    }

    @Override
    public final DeviceInfoHelper get() {
        // booleanValue() throws NullPointerException if the Boolean provider yields null. Java
        // evaluates arguments left to right, so the flag is resolved before the Context.
        DeviceInfoHelper provideDeviceInfoHelper = this.module.provideDeviceInfoHelper(this.is24HourFormatProvider.get().booleanValue(), this.contextProvider.get());
        // Dagger's Preconditions throws NullPointerException with this message if the module
        // returns null, so callers never receive a null helper.
        Preconditions.checkNotNull(provideDeviceInfoHelper, "Cannot return null from a non-@Nullable @Provides method");
        return provideDeviceInfoHelper;
    }
}
