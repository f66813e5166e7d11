/*
 * Wraps one SharedPreferences file with typed getters and setters. Each setter opens its own
 * editor and applies a single change, and each getter falls back to the caller's default when the
 * key is absent.
 */
package preferences;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads and writes the app's settings in one SharedPreferences file. String sets are copied on
 * read and on write, so a caller may change the set it got and save it back.
 */
public class PreferenceStore {
    private final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a put sees the new value, but no write error reaches the caller.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        // Reads with a null default so that a missing key can be told apart from a stored one; in
        // that case the caller's default is returned as given, not copied.
        Set<String> stored = preferences.getStringSet(key, null);
        return stored == null ? defaultValue : new HashSet<>(stored);
    }

    public void putStringSet(String key, Set<String> value) {
        // Because of the copy, a null value throws NullPointerException here instead of being
        // stored.
        preferences.edit().putStringSet(key, new HashSet<>(value)).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
