/*
 * Dagger provider for the share path handler. On each get it pulls a LockSettingsRepository from
 * its provider and passes it to PresenterFactory, which wraps it in a ShareCallbackAdapter.
 */
package vault;

import app.lock.LockSettingsRepository;
import com.bravofen.theapplock.addthroughshare.PathHandler;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShareCallbackProvider implements Provider {
    private final PresenterFactory factory;
    private final Provider lockSettingsRepositoryProvider;

    private ShareCallbackProvider(PresenterFactory presenterFactory, Provider lockSettingsRepositoryProvider) {
        this.factory = presenterFactory;
        this.lockSettingsRepositoryProvider = lockSettingsRepositoryProvider;
    }

    public static ShareCallbackProvider create(PresenterFactory presenterFactory, Provider lockSettingsRepositoryProvider) {
        return new ShareCallbackProvider(presenterFactory, lockSettingsRepositoryProvider);
    }

    public static PathHandler provideShareCallback(PresenterFactory presenterFactory, LockSettingsRepository lockSettingsRepository) {
        // checkNotNullFromProvides throws if the factory returns null, so injection sites never
        // receive a null handler.
        return (PathHandler) Preconditions.checkNotNullFromProvides(presenterFactory.createShareCallback(lockSettingsRepository));
    }

    @Override
    public PathHandler get() {
        // A new adapter is built on every call, around whichever repository the provider yields at
        // that moment.
        return provideShareCallback(this.factory, (LockSettingsRepository) this.lockSettingsRepositoryProvider.get());
    }
}
