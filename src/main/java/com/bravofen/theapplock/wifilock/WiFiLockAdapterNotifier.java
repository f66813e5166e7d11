/*
 * Callback the presenter uses to tell the list that a row was removed or changed.
 */
package com.bravofen.theapplock.wifilock;

public interface WiFiLockAdapterNotifier {

    void onItemRemoved(int index);

    void onItemChanged(int index);
}
