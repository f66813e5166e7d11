/*
 * Reads single options from a config through its two-argument d lookup, passing a fixed default
 * value with each option. E_2's shared default config sends several of its own typed accessors
 * through these readers.
 */
package P;

import androidx.camera.core.impl.B_2;

/**
 * Centralizes default/safe reads for config option keys
 */
public abstract class A_2 {
    static {
        androidx.camera.core.impl.m_2.a_2 option = androidx.camera.core.impl.f_2.d;
    }

    public static U0_2 a(androidx.camera.core.impl.f_2 config, U0_2 fallback) {
        android.support.v4.media.session.b_2.a(config.d(androidx.camera.core.impl.f_2.g, fallback));
        return null;
    }

    public static int b(androidx.camera.core.impl.f_2 config) {
        // Unboxes the returned value as an Integer; the default passed for this option is 0.
        return (Integer) config.d(androidx.camera.core.impl.f_2.f, 0);
    }

    public static B_2 c(androidx.camera.core.impl.f_2 config) {
        return (B_2) config.d(androidx.camera.core.impl.f_2.d, B_2.a);
    }

    public static boolean d(androidx.camera.core.impl.f_2 config) {
        return (Boolean) config.d(androidx.camera.core.impl.f_2.k, Boolean.FALSE);
    }

    public static boolean e(androidx.camera.core.impl.f_2 config) {
        return (Boolean) config.d(androidx.camera.core.impl.f_2.i, Boolean.FALSE);
    }
}
