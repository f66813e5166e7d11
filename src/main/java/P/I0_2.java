/*
 * Mutable b1_2 backed by an ArrayMap created in g(). f copies every entry of another b1_2 into
 * this one, overwriting equal keys, and h puts a single entry.
 */
package P;

import android.util.ArrayMap;

import java.util.Map;

/**
 * Mutable key-value configuration container
 */
public class I0_2 extends b1_2 {
    private I0_2(Map values) {
        super(values);
    }

    public static I0_2 g() {
        return new I0_2(new ArrayMap<>());
    }

    public void f(b1_2 other) {
        Map values = this.a;
        if (values != null) {
            Map otherValues = other.a;
            if (otherValues != null) {
                values.putAll(otherValues);
            }
        }
    }

    public void h(String key, Object value) {
        a.put(key, value);
    }
}
