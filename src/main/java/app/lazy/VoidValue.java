/*
 * One shared instance meaning no meaningful result; toString returns the Kotlin Unit name.
 */
package app.lazy;

public final class VoidValue {
    public static final VoidValue instance = new VoidValue();

    private VoidValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
