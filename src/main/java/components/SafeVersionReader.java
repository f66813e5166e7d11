package components;

import app.lazy.VersionHolder;

/**
 * Safely tries to read version information; returns null on failure.
 */
public abstract class SafeVersionReader {
    /**
     * Returns the string form of {@link VersionHolder#instance}, or null if its class cannot be loaded.
     */
    public static String readVersion() {
        // Returns null only when VersionHolder's class cannot be found; any other failure still
        // propagates.
        try {
            return VersionHolder.instance.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
