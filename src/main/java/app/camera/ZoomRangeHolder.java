/*
 * Holds one shared zoom range that the static initializer fixes at 0 to 0.
 */
package app.camera;

import android.util.Range;

public abstract class ZoomRangeHolder{
    private static final Range zoomRange;

    public static final  Range getZoomRange() {
        return zoomRange;
    }

    static {
        zoomRange = new Range(0, 0);
    }
}
