/*
 * Supplies the intruder screen's objects: a LocalIntruderDetailsProvider wrapping the given
 * repository, and a FullScreenIntruderPresenter built from that provider and the context kept from
 * construction.
 */
package com.bravofen.theapplock.intruder.fullscreenintruderphoto;

import android.content.Context;

import app.lock.LockSettingsRepository;

public class FullScreenIntruderModule {

  private Context context;

  public FullScreenIntruderModule(Context context) {
    this.context = context;
  }

  IntruderDetailsProvider provideDetailsProvider(LockSettingsRepository dao) {
    return new LocalIntruderDetailsProvider(dao);
  }

  IntruderDetailsPresenter providePresenter(IntruderDetailsProvider provider) {
    return new FullScreenIntruderPresenter(provider, context);
  }
}
