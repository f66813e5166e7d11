/*
 * Declares an empty abstract type that holds no fields, methods or behavior.
 */
package com.bravofen.theapplock.settings;

public abstract class SettingsComponent2 {
}
