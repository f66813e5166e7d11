/*
 * Holds a singleton instance and a helper that builds a new fixed KotlinVersion on each call.
 */
package app.lazy;

import kotlin.KotlinVersion;

final class LazyDefaults {
    public static final LazyDefaults instance = new LazyDefaults();

    private LazyDefaults() {
    }

    public static final KotlinVersion createSpec() {
        return new KotlinVersion(2, 2, 10);
    }
}
