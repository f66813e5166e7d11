package P;

import android.content.Context;

/**
 * Supplies a config for a camera
 */
public interface D_2 {
    /**
     * Default instance, backed by C_2.a, which yields null.
     */
    D_2 a = C_2::a;

    androidx.camera.core.impl.f_2 a(I.q_2 info, Context context);
}
