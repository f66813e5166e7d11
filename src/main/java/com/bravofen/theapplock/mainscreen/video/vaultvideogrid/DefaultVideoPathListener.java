package com.bravofen.theapplock.mainscreen.video.vaultvideogrid;

/**
 * Passes a selected path on to the injected store
 */
public class DefaultVideoPathListener implements VideoPathListener {

    private e.e.a.a.a.a_2 preferences;

    public DefaultVideoPathListener(e.e.a.a.a.a_2 preferences) {

        this.preferences = preferences;
    }

    @Override
    public void onPathReceived(String path) {
        preferences.k(path);
    }
}
