/*
 * Declares an empty abstract type with no members or behavior.
 */
package app.storage;

public abstract class VaultBase {
}
