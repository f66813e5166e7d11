/*
 * Single callback that hands a ManageProfileActivity to its implementer.
 */
package app.lock.list;

import com.bravofen.theapplock.manageprofile.ManageProfileActivity;

public interface ManageProfileCallback {
      void attachActivity(ManageProfileActivity manageProfileActivity);
    }
