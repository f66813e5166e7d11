/*
 * Injection entry point that fills an AboutActivity's dependencies.
 */
package com.bravofen.theapplock.about;

public interface AboutComponent {
    void inject(AboutActivity aboutActivity);
}
