/*
 * Dagger factory that supplies the device's 24-hour clock preference as a Boolean. Each get()
 * resolves a Context from its provider and asks the module, so the value reflects the system
 * setting when get() runs rather than when the factory was built.
 */
package com.bravofen.theapplock.lockactivity;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LockActivityDateFormatFactory implements Factory<Boolean> {
    private final Provider<Context> contextProvider;
    private final LockActivityModule module;

    public LockActivityDateFormatFactory(LockActivityModule lockActivityModule, Provider<Context> contextProvider) {
        this.module = lockActivityModule;
        this.contextProvider = contextProvider;
    }

    public static Factory<Boolean> create(LockActivityModule lockActivityModule, Provider<Context> contextProvider) {
        return new LockActivityDateFormatFactory(lockActivityModule, contextProvider);
    }

    @Override
    public final Boolean get() {
        return this.module.is24HourFormat(this.contextProvider.get());
    }
}
