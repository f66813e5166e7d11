/*
 * Key-based store: all entries, a separate locked-item list, an enabled flag and a stored value
 * per key, and a selection reset.
 */
package app.timelock.list;

import java.util.ArrayList;

/**
 * Data operations for locked-state items
 */
public interface LockStore {
    ArrayList getLockedItems();

    boolean isItemEnabled(String key);

    ArrayList getAllItems();

    void removeItem(String key);

    void setItemEnabled(String key, boolean enabled);

    void addItem(String key);

    void resetSelection();

    void updateItemTime(String key, String data);

    String getItemTime(String key);
}
