/*
 * Supplies VaultVideoPresenter by gathering four dependencies from their providers and handing
 * them to VaultModule.providePresenter. Each get call resolves all four providers first, in the
 * order logger, MediaSaver, DeviceInfo, Context, and then calls the module. Whether the same
 * presenter comes back twice depends on those providers and on whatever wraps this factory.
 */
package app.vault.video;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.lock.feature.DeviceInfo;
import app.lock.feature.MediaSaver;

public final class PresenterFactory implements Provider<VaultVideoPresenter> {
    private final VaultModule module;

    private final Provider<EventLogger> loggerProvider;

    private final Provider<MediaSaver> helperProvider;

    private final Provider<DeviceInfo> repoProvider;

    private final Provider<Context> contextProvider;

    private PresenterFactory(VaultModule module, Provider<EventLogger> loggerProvider,
            Provider<MediaSaver> helperProvider, Provider<DeviceInfo> repoProvider,
            Provider<Context> contextProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
        this.helperProvider = helperProvider;
        this.repoProvider = repoProvider;
        this.contextProvider = contextProvider;
    }

    public static PresenterFactory create(VaultModule module, Provider<EventLogger> loggerProvider,
            Provider<MediaSaver> helperProvider, Provider<DeviceInfo> repoProvider,
            Provider<Context> contextProvider) {
        return new PresenterFactory(module, loggerProvider, helperProvider, repoProvider, contextProvider);
    }

    /**
     * Static form builds a presenter from ready instances without providers; a null from the
     * module becomes an exception.
     */
    public static VaultVideoPresenter providePresenter(VaultModule instance, EventLogger logger,
            MediaSaver helper, DeviceInfo repo, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(logger, helper, repo, context));
    }

    @Override
    public VaultVideoPresenter get() {
        // Argument order must match providePresenter's parameters: logger, helper, repo, context.
        return providePresenter(module, loggerProvider.get(), helperProvider.get(), repoProvider.get(), contextProvider.get());
    }
}
