/*
 * Static helpers over camera info; the main one checks whether a feature group is supported in two
 * stages, first item by item, then by resolving the whole group.
 */
package P;

import androidx.camera.core.internal.CameraUseCaseAdapter;

import java.util.Set;

/**
 * Camera info helpers, including feature group compatibility checks
 */
public abstract class H_2 {
    public static I_2 a(I_2 info) {
        return info;
    }

    public static boolean b(I_2 info, L.b_2 feature, I.v0_2 groups) {
        // Stops at the first item whose d check fails and logs it, so later items are never
        // checked.
        for (K.b_2 item : (Set<K.b_2>) feature.a()) {
            if (!item.d(info, groups)) {
                I.d0_2.a("CameraInfoInternal", item + " is not supported.");
                return false;
            }
        }
        try {
            // Whole-group check: d1_2.c reports failure by throwing, and both caught exception
            // types become false.
            d1_2.c(info, groups, false, feature);
            return true;
        } catch (IllegalArgumentException | CameraUseCaseAdapter.CameraException e) {
            I.d0_2.b("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
            return false;
        }
    }

    public static void c(I_2 info, I.u_2 config) {
        d1_2.b(config);
    }
}
