/*
 * Keeps a sorted copy of all time-lock keys and routes row actions to the store. reload copies the
 * keys and sorts them; bindItem turns a key into a formatted title, its stored option and its
 * enabled state. Collapse and delete notify the listener with the row position, then clear the
 * store's current selection name.
 */
package app.timelock.list;

import app.lock.feature.ConsentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

class TimeLockPresenter implements LockPresenter {
    /**
     * Null until reload runs; getCount, indexOfItem and containsItem need reload to have run
     * first.
     */
    private ArrayList items;
    private ItemPositionListener listener;
    private LockStore store;
    private ConsentManager consentManager;

    public TimeLockPresenter(LockStore store, ConsentManager consentManager) {
        this.store = store;
        this.consentManager = consentManager;
    }

    // Converts "H:M" in 24-hour form to "hh:mm AM/PM"
    private String formatTime(String str) {
        // The key must hold a colon with integers on both sides, or parseInt throws
        // NumberFormatException.
        int hour = Integer.parseInt(str.substring(0, str.indexOf(":")));
        int minute = Integer.parseInt(str.substring(str.indexOf(":") + 1, str.length()));
        String period = "AM";
        // Example: "13:5" gives hour 13, so 13 % 12 = 1 with PM, and the padding below turns it
        // into "01:05 PM".
        if (hour > 12) {
            str = "" + (hour % 12);
            period = "PM";
        } else {
            str = "" + hour;
        }
        // Midnight and noon: hour 0 becomes 12 AM and hour 12 becomes 12 PM, since the branch
        // above left 12 marked AM.
        if (hour % 12 == 0) {
            str = "12";
            period = hour == 12 ? "PM" : "AM";
        }
        if (str.length() == 1) {
            str = "0" + str;
        }
        return str + ":" + (minute < 10 ? "0" + minute : "" + minute) + " " + period;
    }

    private void sortItems() {
        if (items != null) {
            // Keys sort as text, not as times: "10:00" comes before "9:00" because '1' precedes
            // '9'.
            Collections.sort(items, new Comparator() {
                public int compareIgnoreCase(String str, String str2) {
                    return str.compareToIgnoreCase(str2);
                }

                @Override
                public int compare(Object obj, Object obj2) {
                    return compareIgnoreCase((String) obj, (String) obj2);
                }
            });
        }
    }

    @Override
    public boolean isConsentRequired() {
        return consentManager.isConsentRequired();
    }

    @Override
    public ArrayList getItems() {
        return store.getLockedItems();
    }

    @Override
    public void collapseItem(int i) {
        ItemPositionListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onItemCollapsed(i);
        }
        store.resetSelection();
    }

    @Override
    public void setListener(ItemPositionListener newListener) {
        // A null argument is ignored, so an existing listener cannot be cleared this way.
        if (newListener != null) {
            listener = newListener;
        }
    }

    @Override
    public void renameItem(String key, String item) {
        store.updateItemTime(key, item);
    }

    @Override
    public void addItem(String key) {
        store.addItem(key);
    }

    @Override
    public int indexOfItem(String key) {
        return items.indexOf(key);
    }

    @Override
    public void deleteAt(int index) {
        ItemPositionListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onItemDeleted(index);
        }
        store.resetSelection();
    }

    @Override
    public void reload() {
        items = store.getAllItems();
        sortItems();
    }

    @Override
    public void bindItem(int index, ItemView view) {
        // An empty or unloaded list binds nothing; a non-empty list still needs index in range, or
        // get throws.
        if (items != null && !items.isEmpty()) {
            String key = (String) items.get(index);
            view.setKey(key);
            view.setTitle(formatTime(key));
            view.showOptions(store.getItemTime(key));
            view.setEnabledState(store.isItemEnabled(key));
        }
    }

    @Override
    public void setItemChecked(String key, boolean checked) {
        store.setItemEnabled(key, checked);
    }

    @Override
    public void removeItemByKey(String key) {
        store.removeItem(key);
        // Reloads so the cached list and count drop the removed key before deleteAt reports the
        // position.
        reload();
    }

    @Override
    public boolean containsItem(String key) {
        return items.contains(key);
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
