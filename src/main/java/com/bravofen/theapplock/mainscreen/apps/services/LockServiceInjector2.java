/*
 * Hands a LockService its lock manager and context by writing straight into its fields from
 * outside the service.
 */
package com.bravofen.theapplock.mainscreen.apps.services;

import android.content.Context;

import presenter.LockManager;

public final class LockServiceInjector2 {
  public static void injectPresenter(LockService target, LockManager presenter) {
    target.lockManager = presenter;
  }

  public static void injectContext(LockService target, Context context) {
    target.context = context;
  }
}
