/*
 * Abstract type with no members, adding no behaviour to subclasses.
 */
package com.bravofen.theapplock.base;

public abstract class BaseHelper {
}
