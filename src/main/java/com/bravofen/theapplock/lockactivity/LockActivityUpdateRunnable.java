/*
 * Runnable wrapper that calls cancelFingerprint on the held LockActivity, so that call can be
 * posted or scheduled as a task.
 */
package com.bravofen.theapplock.lockactivity;

public final class LockActivityUpdateRunnable implements Runnable {
    private final LockActivity activity;

    public LockActivityUpdateRunnable(LockActivity lockActivity) {
        this.activity = lockActivity;
    }

    @Override
    public final void run() {
        this.activity.cancelFingerprint();
    }
}
