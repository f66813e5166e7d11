// Stand-in for andrognito pinlockview's PinLockListener: told as the PIN typed on a PinLockView
// changes.
package com.andrognito.pinlockview;

public interface PinLockListener {

    /** The PIN reached the view's PIN length. */
    void onComplete(String pin);

    /** The last digit was deleted. */
    void onEmpty();

    /** A digit was added (short of the full length) or deleted (leaving some). */
    void onPinChange(int pinLength, String intermediatePin);
}
