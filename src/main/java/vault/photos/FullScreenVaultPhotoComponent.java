/*
 * Declares one method that injects dependencies into the full-screen vault photo activity.
 */
package vault.photos;

import com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto.FullScreenVaultPhotoActivity;

public interface FullScreenVaultPhotoComponent {
    void inject(FullScreenVaultPhotoActivity activity);
}
