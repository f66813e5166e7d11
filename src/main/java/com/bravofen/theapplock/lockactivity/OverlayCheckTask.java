/*
 * Runnable wrapper that calls startFingerprint on the held LockActivity when run, so that call can
 * be posted as a task.
 */
package com.bravofen.theapplock.lockactivity;

public final class OverlayCheckTask implements Runnable {
    private final LockActivity activity;

    public OverlayCheckTask(LockActivity lockActivity) {
        this.activity = lockActivity;
    }

    @Override
    public final void run() {
        this.activity.startFingerprint();
    }
}
