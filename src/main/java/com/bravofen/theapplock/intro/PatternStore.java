/*
 * Holds one pattern string in memory; setPattern writes it, getPattern reads it, and notifyChanged
 * leaves it untouched.
 */
package com.bravofen.theapplock.intro;

public class PatternStore {

    String pattern;

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public void notifyChanged(String value) {

    }
}
