package P;

import android.content.Context;

/**
 * Default config source; supplies no config
 */
public abstract class C_2 {
    static {
        D_2 provider = D_2.a;
    }

    /**
     * Returns null for every camera and context; D_2.a points here.
     */
    public static androidx.camera.core.impl.f_2 a(I.q_2 info, Context context) {
        return null;
    }
}
