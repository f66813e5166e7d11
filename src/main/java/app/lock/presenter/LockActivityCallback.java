/*
 * Declares a single hook for handing a LockActivity instance to an implementing object.
 */
package app.lock.presenter;

import com.bravofen.theapplock.lockactivity.LockActivity;

public interface LockActivityCallback {
    void attachTo(LockActivity activity);
}
