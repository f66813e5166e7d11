/*
 * Builds the two lock-screen collaborators: a preferences adapter over the settings repository,
 * and a LockPresenter that receives those preferences along with device info, context and consent
 * manager. Every call returns a new object.
 */
package app.lock.presenter;

import android.content.Context;

import app.lock.LockSettingsRepository;
import app.lock.feature.ConsentManager;
import app.lock.feature.DeviceInfo;

public class LockComponentFactory {
	
	public LockPreferences createPreferences(LockSettingsRepository preferences) {
		return new LockPreferencesImpl(preferences);
	}

	public LockController createLockController(
			LockPreferences preferences,
			DeviceInfo deviceInfo,
			Context appContext,
			ConsentManager consentManager) {
		return new LockPresenter(
				preferences,
				deviceInfo,
				appContext,
				consentManager);
	}
}
