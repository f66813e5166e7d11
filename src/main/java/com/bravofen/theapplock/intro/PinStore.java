/*
 * Keeps one PIN string in memory that setPin changes and getPin returns; notifyChanged leaves it
 * as it is.
 */
package com.bravofen.theapplock.intro;

public class PinStore {

    String pin;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void notifyChanged(String value) {

    }
}
