/*
 * Callback for a list item being removed or changed, each identified by an int id.
 */
package com.bravofen.theapplock.timelock;

public interface TimeLockAdapterListener {
    void onItemRemoved(int id);

    void onItemChanged(int id);
}
