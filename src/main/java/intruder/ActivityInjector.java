/*
 * Declares injection of dependencies into an IntruderDetailsActivity instance supplied by the
 * caller.
 */
package intruder;

import com.bravofen.theapplock.intruder.gridscreenintruderphoto.IntruderDetailsActivity;

public interface ActivityInjector {
    void injectMembers(IntruderDetailsActivity instance);
}
