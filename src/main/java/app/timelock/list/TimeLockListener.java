package app.timelock.list;

import com.bravofen.theapplock.timelock.TimeLockActivity;

/**
 * Receives the time lock activity
 */
public interface TimeLockListener {
    /**
     * Hands the time lock activity to the implementer.
     */
    void onActivityReady(TimeLockActivity activity);
}
