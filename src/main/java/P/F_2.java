/*
 * Extends x0_2 with two builders, one per indexed camera id, format and size, one from request
 * lists and flags; the nested factory may throw InitializationException.
 */
package P;

import android.content.Context;
import android.util.Size;

import androidx.camera.core.InitializationException;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface F_2 extends x0_2 {
    Y0_2 e(int index, String id, int format, Size size, W0_2 request);

    a1_2 h(int index, String id, List requests, Map values, R.a_2 result, boolean fallback, boolean enabled, boolean available);

    interface a_2 {
        F_2 a(Context context, Object env, Set ids) throws InitializationException;
    }
}
