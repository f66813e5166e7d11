/*
 * Dagger factory for the lock screen presenter. It holds the module plus one provider per
 * dependency. On get() it resolves the state store, device info helper, Context and consent
 * manager, and the module builds a LockPresenter from them.
 */
package com.bravofen.theapplock.lockactivity;

import android.content.Context;

import com.bravofen.theapplock.util.ConsentManager;
import com.bravofen.theapplock.util.DeviceInfoHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LockActivityPresenterFactory implements Factory<LockActivityPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;
    private final Provider<ConsentManager> consentManagerProvider;
    private final Provider<LockStateStore> lockStateStoreProvider;
    private final LockActivityModule module;

    public LockActivityPresenterFactory(LockActivityModule lockActivityModule, Provider<LockStateStore> lockStateStoreProvider, Provider<DeviceInfoHelper> deviceInfoHelperProvider, Provider<Context> contextProvider, Provider<ConsentManager> consentManagerProvider) {
        this.module = lockActivityModule;
        this.lockStateStoreProvider = lockStateStoreProvider;
        this.deviceInfoHelperProvider = deviceInfoHelperProvider;
        this.contextProvider = contextProvider;
        this.consentManagerProvider = consentManagerProvider;
    }

    public static Factory<LockActivityPresenter> create(LockActivityModule lockActivityModule, Provider<LockStateStore> lockStateStoreProvider, Provider<DeviceInfoHelper> deviceInfoHelperProvider, Provider<Context> contextProvider, Provider<ConsentManager> consentManagerProvider) {
        return new LockActivityPresenterFactory(lockActivityModule, lockStateStoreProvider, deviceInfoHelperProvider, contextProvider, consentManagerProvider);
    }

    @Override
    public final LockActivityPresenter get() {
        // Providers are resolved in argument order, left to right: state store, helper, Context,
        // consent manager. The module constructs a new LockPresenter on each call, so every get()
        // yields a distinct presenter with whatever instances the providers return at that moment.
        LockActivityPresenter provideLockActivityPresenter = this.module.provideLockActivityPresenter(this.lockStateStoreProvider.get(), this.deviceInfoHelperProvider.get(), this.contextProvider.get(), this.consentManagerProvider.get());
        // If the module returns null, this throws NullPointerException with the given message.
        // That keeps the non-null contract of the provision method, so consumers never see a null
        // presenter.
        Preconditions.checkNotNull(provideLockActivityPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return provideLockActivityPresenter;
    }
}
