/*
 * Callable adapter that defers LockPresenter.recordIntruderAttempt until call() runs. It returns
 * that method's result as a raw Object.
 */
package com.bravofen.theapplock.lockactivity;

import java.util.concurrent.Callable;

public final class LockActivityRecordCallable implements Callable {
    private final LockPresenter presenter;

    public LockActivityRecordCallable(LockPresenter lockPresenter) {
        this.presenter = lockPresenter;
    }

    @Override
    public final Object call() {
        return this.presenter.recordIntruderAttempt();
    }
}
