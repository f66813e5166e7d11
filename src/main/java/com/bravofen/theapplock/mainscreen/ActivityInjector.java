/*
 * Declares the single hook for injecting dependencies into a MainActivity.
 */
package com.bravofen.theapplock.mainscreen;

public interface ActivityInjector {
    void inject(MainActivity mainActivity);
}
