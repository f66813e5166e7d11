/*
 * Passes each value it receives to the presenter's refreshForegroundApp, cast to Long; a value
 * that is not a Long throws ClassCastException.
 */
package com.bravofen.theapplock.mainscreen.apps.services;

public final class CountConsumer implements g.b.k.c_2 {
  private final LockServicePresenter target;

  public CountConsumer(LockServicePresenter target) {
    this.target = target;
  }

  @Override
  public final void a(Object p0) {
    target.refreshForegroundApp((Long)p0);
  }
}
