/*
 * Lets a ProfilesActivity be attached to the implementing object.
 */
package profiles;

import com.bravofen.theapplock.profiles.ProfilesActivity;

public interface ProfilesActivityCallback {

    void attach(ProfilesActivity view);
}
