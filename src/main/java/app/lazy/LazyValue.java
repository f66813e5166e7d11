/*
 * Contract for a value that can be computed later; isInitialized reports whether that has
 * happened.
 */
package app.lazy;

public interface LazyValue {
    Object getValue();

    boolean isInitialized();
}
