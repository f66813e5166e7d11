/*
 * Creates the grid screen's repository, a LocalIntruderDetailsRepository over the given
 * LockSettings. It also creates the presenter, an IntruderGridPresenterImpl over that repository
 * and the context passed to the constructor.
 */
package com.bravofen.theapplock.intruder.gridscreenintruderphoto;

import android.content.Context;

import app.lock.settings.LockSettings;

public class IntruderDetailsModule {

  private Context context;

  public IntruderDetailsModule(Context context) {
    this.context = context;
  }

  public IntruderDetailsRepository createRepository(LockSettings dbRepository) {

    return new LocalIntruderDetailsRepository(dbRepository);
  }

  public IntruderGridPresenter createPresenter(IntruderDetailsRepository
      repository) {
    return new IntruderGridPresenterImpl(repository, context);
  }
}
