/*
 * Empty interface whose only role is to be a LazyComponent subtype.
 */
package app.lock.contract;

import lazy.LazyComponent;

public interface LockPresenter extends LazyComponent {}
