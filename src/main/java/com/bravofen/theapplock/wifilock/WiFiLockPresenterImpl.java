/*
 * Keeps a sorted in-memory list of the locked Wi-Fi names loaded from WiFiLockStorage and serves
 * the list rows from it. reload must run before getItemCount or indexOfWiFiLock, because the list
 * stays null until then. Add and delete write to storage and then reload, so the list matches
 * storage after each. Row changes are reported through an optional notifier.
 */
package com.bravofen.theapplock.wifilock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.lock.feature.ConsentManager;

/**
 * The presenter implementation for the WiFi lock list.
 *
 */
class WiFiLockPresenterImpl implements WiFiLockPresenter {

    private WiFiLockStorage storage;
    /**
     * Null until the first reload; replaced by a new list on each reload.
     */
    private ArrayList<String> wiFiLocks;
    private ConsentManager settings;
    /**
     * Optional; the notify methods do nothing while it is unset.
     */
    private WiFiLockAdapterNotifier view;

    WiFiLockPresenterImpl(WiFiLockStorage storage, ConsentManager settings) {
        this.storage = storage;
        this.settings = settings;
    }

    private String getOnConnectedAction(String wiFiName) {
        String value = storage.getValue(wiFiName);

        return value;
    }

    private String getOnDisconnectedAction(String wiFiName) {
        String value = storage.getProfileValue(wiFiName);

        return value;
    }

    private void sortWiFiLocks() {
        if (wiFiLocks != null) {
            // Sorts ignoring case, e.g. "beta", "Alpha", "gamma" becomes "Alpha", "beta", "gamma".
            Collections.sort(wiFiLocks, new Comparator<String>() {
                @Override
                public int compare(String t1, String t2) {
                    return t1.compareToIgnoreCase(t2);
                }
            });
        }
    }

    @Override
    public void notifyItemChanged(int index) {
        if(view != null) {
            view.onItemChanged(index);
        }
    }

    @Override
    public void bindItem(int index, WiFiLockItemView view) {
        // Nothing is bound before loading or when the list is empty; otherwise index must lie
        // within the list.
        if((wiFiLocks == null) || wiFiLocks.isEmpty()) return;

        String wiFiName = wiFiLocks.get(index);

        view.showTitle(wiFiName);
        view.showDetails(getOnConnectedAction(wiFiName), getOnDisconnectedAction(wiFiName));
    }

    @Override
    public void setNotifier(WiFiLockAdapterNotifier notifier) {
        this.view = notifier;
    }

    @Override
    public void deleteWiFiLock(String wiFiName) {
        storage.removeWiFiName(wiFiName);
        // After reload the name is gone, so a caller that needs its row index for
        // notifyItemRemoved must get it from indexOfWiFiLock before calling this.
        reload();
    }

    @Override
    public void saveSetting(String preferenceId, String value) {
        storage.setValue(preferenceId, value);
    }

    @Override
    public boolean isConsentRequired() {
        return settings.isConsentRequired();
    }

    @Override
    public int addWiFiLock(String wiFiName) {
        storage.addWiFiName(wiFiName);
        reload();

        // Gives the position after sorting, e.g. adding "Cafe" to "Home", "office" returns 0;
        // indexOf matches case-sensitively and returns -1 if the name is absent.
        return wiFiLocks.indexOf(wiFiName);
    }

    @Override
    public ArrayList<String> getProfiles() {
        return storage.getProfiles();
    }

    @Override
    public void notifyItemRemoved(int index) {
        if(view != null) {
            view.onItemRemoved(index);
        }
    }

    @Override
    public void saveProfileSetting(String preferenceId, String value) {
        storage.setProfileValue(preferenceId, value);
    }

    @Override
    public int getItemCount() {
        return wiFiLocks.size();
    }

    @Override
    public int indexOfWiFiLock(String wiFiName) {
        return wiFiLocks.indexOf(wiFiName);
    }

    @Override
    public void reload() {
        wiFiLocks = storage.getWiFiNames();
        sortWiFiLocks();
    }

    @Override
    public ArrayList<String> getWiFiLocks() {
        // Returns the presenter's own list, not a copy, so changes to it alter what the rows show.
        return wiFiLocks;
    }
}
