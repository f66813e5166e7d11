/*
 * Provider for EventLogger that delegates to VaultModule.provideLogger and resolves the
 * LockSettingsRepository from its own provider at each get call. Every call therefore builds a new
 * logger unless the caller wraps this factory in a caching provider.
 */
package app.vault.video;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.lock.LockSettingsRepository;

public final class LoggerFactory implements Provider<EventLogger> {
    private final VaultModule module;

    private final Provider<LockSettingsRepository> analyticsProvider;

    private LoggerFactory(VaultModule module, Provider<LockSettingsRepository> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    public static LoggerFactory create(VaultModule module,
            Provider<LockSettingsRepository> analyticsProvider) {
        return new LoggerFactory(module, analyticsProvider);
    }

    public static EventLogger provideLogger(VaultModule instance, LockSettingsRepository analytics) {
        // A null result from the module method raises an exception here rather than producing a
        // null logger.
        return Preconditions.checkNotNullFromProvides(instance.provideLogger(analytics));
    }

    @Override
    public EventLogger get() {
        return provideLogger(module, analyticsProvider.get());
    }
}
