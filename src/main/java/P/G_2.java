/*
 * Extends M_2 with camera lookup by id, an id set and shutdown; its nested factories filter a list
 * or build an instance, and either may throw InitializationException.
 */
package P;

import android.content.Context;

import androidx.camera.core.InitializationException;

import java.util.List;
import java.util.Set;

public interface G_2 extends M_2 {
    J0_2 a();

    Set b();

    K_2 d(String id);

    Object f();

    J.a_2 g();

    void shutdown();

    interface a_2 {
        List c(List list) throws InitializationException;
    }

    interface b_2 {
        G_2 a(Context context, e0_2 params, I.s filter, long id, I.D_2 implementation, V.i_2 callback) throws InitializationException;
    }
}
