/*
 * Injection provider that produces LockPreferences. It keeps the LockComponentFactory and a
 * provider of the settings repository. Each get fetches the repository, casts it and passes it to
 * providePreferences, which wraps it in a new LockPreferencesImpl via createPreferences and lets
 * Dagger's checkNotNull reject a null result.
 */
package app.lock.presenter;

import app.lock.LockSettingsRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PreferencesFactory implements Provider {
	private final LockComponentFactory lockComponentFactory;
	private final Provider settingsProvider;

	private PreferencesFactory(
			LockComponentFactory lockComponentFactory,
			Provider settingsProvider) {
		this.lockComponentFactory = lockComponentFactory;
		this.settingsProvider = settingsProvider;
	}

	public static PreferencesFactory create(
			LockComponentFactory lockComponentFactory,
			Provider settingsProvider) {
		return new PreferencesFactory(
				lockComponentFactory,
				settingsProvider);
	}

	public static LockPreferences providePreferences(
			LockComponentFactory lockComponentFactory,
			LockSettingsRepository preferences) {
		return Preconditions.checkNotNull(
				lockComponentFactory.createPreferences(preferences));
	}

	@Override
	public LockPreferences get() {
		return providePreferences(
				lockComponentFactory,
				(LockSettingsRepository) settingsProvider.get());
	}
}
