/*
 * Injects dependencies into a WiFiLockActivity's members in one call.
 */
package com.bravofen.theapplock.wifilock;

public interface WiFiLockInjector {
  void injectMembers(WiFiLockActivity target);
}
