/*
 * An interface with no methods, fields or nested types.
 */
package com.bravofen.theapplock.app;

public interface AppComponent {

}
