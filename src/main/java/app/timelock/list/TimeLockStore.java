/*
 * Maps list operations onto the settings repository: a set of time-lock keys, a separate set of
 * enabled keys, and one preference value per key. Reads copy sets into new ArrayLists; writes
 * fetch a set, change it and save it back through the matching save call.
 */
package app.timelock.list;

import app.lock.LockSettingsRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Persists time-lock selections and preference values
 */
public class TimeLockStore implements LockStore {
    LockSettingsRepository repository;

    public TimeLockStore(LockSettingsRepository repository) {
        this.repository = repository;
    }

    @Override
    public ArrayList getLockedItems() {
        return new ArrayList(repository.getProfileList());
    }

    @Override
    public boolean isItemEnabled(String key) {
        return repository.getEnabledTimeLockSettings().contains(key);
    }

    @Override
    public ArrayList getAllItems() {
        return new ArrayList(repository.getTimeLockSettings());
    }

    @Override
    public void removeItem(String arg) {
        Set<String> set = repository.getTimeLockSettings();
        Set<String> enabled = repository.getEnabledTimeLockSettings();
        // Removal clears the key from all three places: the key set, its preference value and the
        // enabled set.
        set.remove(arg);
        repository.saveTimeLockSettings(set);
        repository.removePreference(arg);
        enabled.remove(arg);
        repository.saveEnabledTimeLockSettings(enabled);
    }

    @Override
    public void setItemEnabled(String key, boolean enabled) {
        Set<String> enabledSet = repository.getEnabledTimeLockSettings();
        if (enabled) {
            // Adding a key that is already enabled, or removing one that is absent, leaves the set
            // unchanged, though it is still saved.
            enabledSet.add(key);
        } else {
            enabledSet.remove(key);
        }

        repository.saveEnabledTimeLockSettings(enabledSet);
    }

    @Override
    public void addItem(String key) {
        Set<String> settings = repository.getTimeLockSettings();
        settings.add(key);
        repository.saveTimeLockSettings(settings);

        // A new key's preference starts as the first locked item; with no locked items it gets no
        // preference.
        List lockedItems = getLockedItems();
        if (lockedItems != null && lockedItems.size() > 0) {
            String defVal = (String) lockedItems.get(0);
            repository.savePreference(key, defVal);
        }
    }

    @Override
    public void resetSelection() {
        // The presenter calls this after every collapse and delete.
        repository.saveCurrentTimeLockSettingsName("");
    }

    @Override
    public void updateItemTime(String key, String data) {
        repository.savePreference(key, data);
    }

    @Override
    public String getItemTime(String key) {
        return repository.getPreferenceValue(key);
    }
}
