/*
 * Contract for receiving the share screen's activity instance.
 */
package vault;

import com.bravofen.theapplock.addthroughshare.AddThroughShareActivity;

public interface ShareActivityListener {
    void attachActivity(AddThroughShareActivity addThroughShareActivity);
}
