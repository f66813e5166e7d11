/*
 * Wraps an Action in a named timer that invokes the action once each time a run occurs.
 */
package app.timer;

import app.lock.contract.Action;

public final class CallbackTimer extends TimerBase {
    /**
     * Action invoked on every runOnce call.
     */
    final Action callback;

    /**
     * The name and UI-thread flag go to TimerBase unchanged; this class only keeps the callback.
     */
    public CallbackTimer(String timerName, boolean runOnUiThread, Action callback) {
        super(timerName, runOnUiThread);
        this.callback = callback;
    }

    @Override
    public long runOnce() {
        callback.invoke();
        return -1;
    }
}
