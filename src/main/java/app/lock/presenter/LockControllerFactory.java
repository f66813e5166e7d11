/*
 * Injection provider that assembles a LockController on demand. The static create stores one
 * provider per dependency. Each get pulls a fresh value from each of them, casts it to the
 * expected type and hands them to provideLockController. That method delegates to
 * LockComponentFactory and rejects a null result through Dagger's checkNotNull. Because
 * createLockController constructs a new LockPresenter, each get yields a separate controller.
 */
package app.lock.presenter;

import android.content.Context;

import app.lock.feature.ConsentManager;
import app.lock.feature.DeviceInfo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LockControllerFactory implements Provider {
	private final LockComponentFactory lockComponentFactory;
	private final Provider preferencesProvider;
	private final Provider deviceInfoProvider;
	private final Provider contextProvider;
	private final Provider consentManagerProvider;

	private LockControllerFactory(
			LockComponentFactory lockComponentFactory,
			Provider preferencesProvider,
			Provider deviceInfoProvider,
			Provider contextProvider,
			Provider consentManagerProvider) {
		this.lockComponentFactory = lockComponentFactory;
		this.preferencesProvider = preferencesProvider;
		this.deviceInfoProvider = deviceInfoProvider;
		this.contextProvider = contextProvider;
		this.consentManagerProvider = consentManagerProvider;
	}

	public static LockControllerFactory create(
			LockComponentFactory lockComponentFactory,
			Provider preferencesProvider,
			Provider deviceInfoProvider,
			Provider contextProvider,
			Provider consentManagerProvider) {
		return new LockControllerFactory(
				lockComponentFactory,
				preferencesProvider,
				deviceInfoProvider,
				contextProvider,
				consentManagerProvider);
	}

	/**
	 * Static path usable without a factory instance; a null controller from the component factory
	 * raises a NullPointerException instead of being returned.
	 */
	public static LockController provideLockController(
			LockComponentFactory lockComponentFactory,
			LockPreferences preferences,
			DeviceInfo deviceInfo,
			Context appContext,
			ConsentManager consentManager) {
		return Preconditions.checkNotNull(
				lockComponentFactory.createLockController(
						preferences,
						deviceInfo,
						appContext,
						consentManager));
	}

	@Override
	public LockController get() {
		// The providers are untyped, so one that supplies the wrong type fails here with a
		// ClassCastException; all four dependencies are fetched anew on each call.
		return provideLockController(
				lockComponentFactory,
				(LockPreferences) preferencesProvider.get(),
				(DeviceInfo) deviceInfoProvider.get(),
				(Context) contextProvider.get(),
				(ConsentManager) consentManagerProvider.get());
	}
}
