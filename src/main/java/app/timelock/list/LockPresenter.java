/*
 * Contract between the list rows and the data: items are loaded by reload, counted and bound by
 * position, and edited by key; deletions and collapses go to one ItemPositionListener.
 */
package app.timelock.list;

import java.util.ArrayList;

/**
 * State and flow coordination for lock items view
 */
public interface LockPresenter {
    boolean isConsentRequired();

    ArrayList getItems();

    void collapseItem(int index);

    void setListener(ItemPositionListener listener);

    void renameItem(String key, String item);

    void addItem(String key);

    int indexOfItem(String key);

    void deleteAt(int index);

    void reload();

    void bindItem(int index, ItemView view);

    void setItemChecked(String key, boolean checked);

    void removeItemByKey(String key);

    boolean containsItem(String key);

    int getCount();
}
