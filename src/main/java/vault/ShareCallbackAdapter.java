/*
 * Adapts the share flow's path handler to settings storage: each URI string it handles is saved as
 * the document URI in the lock settings repository.
 */
package vault;

import app.lock.LockSettingsRepository;
import com.bravofen.theapplock.addthroughshare.PathHandler;

class ShareCallbackAdapter implements PathHandler {
    private LockSettingsRepository lockSettingsRepository;

    @Override // vault.ShareCallback
    public void handlePath(String uriString) {
        this.lockSettingsRepository.saveDocumentUri(uriString);
    }

    ShareCallbackAdapter(LockSettingsRepository lockSettingsRepository) {
        this.lockSettingsRepository = lockSettingsRepository;
    }
}
