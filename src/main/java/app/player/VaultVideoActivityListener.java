/*
 * Declares a member-injection method for FullScreenVaultVideoActivity.
 */
package app.player;

import com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo.FullScreenVaultVideoActivity;

public interface VaultVideoActivityListener {
    void inject(FullScreenVaultVideoActivity activity);
}
