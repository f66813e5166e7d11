package com.bravofen.theapplock.wifilock;

import com.bravofen.theapplock.util.ConsentManager;

import app.lock.settings.LockSettings;

/**
 * Creates a new storage or presenter on each call. Sharing comes only from the component's
 * DoubleCheck wrapping.
 */
public class WiFiLockModule {

  public WiFiLockStorage provideStorage(LockSettings preferences) {
    return new PreferencesWiFiLockStorage(preferences);
  }

  public WiFiLockPresenter providePresenter(WiFiLockStorage storage, ConsentManager settings) {
    return new WiFiLockPresenterImpl(storage, settings);
  }

}
