package vault;

import app.lock.LockSettingsRepository;

public final class ShareCallbackProvider implements X6.d_2 {
    private final PresenterFactory factory;
    private final X6.d_2 lockSettingsRepositoryProvider;

    private ShareCallbackProvider(PresenterFactory presenterFactory, X6.d_2 lockSettingsRepositoryProvider) {
        this.factory = presenterFactory;
        this.lockSettingsRepositoryProvider = lockSettingsRepositoryProvider;
    }

    public static ShareCallbackProvider create(PresenterFactory presenterFactory, X6.d_2 lockSettingsRepositoryProvider) {
        return new ShareCallbackProvider(presenterFactory, lockSettingsRepositoryProvider);
    }

    public static ShareCallback provideShareCallback(PresenterFactory presenterFactory, LockSettingsRepository lockSettingsRepository) {
        return (ShareCallback) X6.c_2.d(presenterFactory.createShareCallback(lockSettingsRepository));
    }

    @Override
    public ShareCallback get() {
        return provideShareCallback(this.factory, (LockSettingsRepository) this.lockSettingsRepositoryProvider.get());
    }
}
