/*
 * Builds the Wi-Fi lock storage over the lock settings repository, and a presenter over that
 * storage and the consent settings; each call returns a new instance.
 */
package com.bravofen.theapplock.wifilock;

import app.lock.feature.ConsentManager;

import app.lock.LockSettingsRepository;

public class WiFiLockModule {

  public WiFiLockStorage provideStorage(LockSettingsRepository preferences) {
    return new PreferencesWiFiLockStorage(preferences);
  }

  public WiFiLockPresenter providePresenter(WiFiLockStorage storage, ConsentManager settings) {
    return new WiFiLockPresenterImpl(storage, settings);
  }

}
