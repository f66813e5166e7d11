/*
 * Members-injection contract: one call fills a LockActivity's injected fields.
 */
package com.bravofen.theapplock.lockactivity;

public interface LockActivityInjector {
    void injectMembers(LockActivity activity);
}
