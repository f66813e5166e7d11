package vault;

import app.lock.LockSettingsRepository;

class ShareCallbackAdapter implements ShareCallback {
    private LockSettingsRepository lockSettingsRepository;

    @Override // vault.ShareCallback
    public void onDocumentSelected(String uriString) {
        this.lockSettingsRepository.saveDocumentUri(uriString);
    }

    ShareCallbackAdapter(LockSettingsRepository lockSettingsRepository) {
        this.lockSettingsRepository = lockSettingsRepository;
    }
}
