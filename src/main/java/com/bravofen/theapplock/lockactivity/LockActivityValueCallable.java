/*
 * Callable that captures a LockPresenter and a package name at construction. It calls getIcon for
 * that package only when call() runs, and returns the result as Object.
 */
package com.bravofen.theapplock.lockactivity;

import java.util.concurrent.Callable;

public final class LockActivityValueCallable implements Callable {
    private final LockPresenter presenter;
    private final String packageName;

    public LockActivityValueCallable(LockPresenter lockPresenter, String packageName) {
        this.presenter = lockPresenter;
        this.packageName = packageName;
    }

    @Override
    public final Object call() {
        return this.presenter.getIcon(this.packageName);
    }
}
