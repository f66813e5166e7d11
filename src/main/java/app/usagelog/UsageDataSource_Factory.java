/*
 * Provider that builds a UsageDataSource through UsageLogModule. It pulls a fresh Context and
 * LockSettingsRepository from their providers on each get() call. Instances come only from
 * create(), since the constructor is private. The static provideUsageDataSource does the actual
 * module call, so it also works without a factory instance.
 */
package app.usagelog;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.lock.LockSettingsRepository;

public final class UsageDataSource_Factory implements Provider<UsageDataSource> {
    private final UsageLogModule module;
    private final Provider<Context> contextProvider;
    private final Provider<LockSettingsRepository> repositoryProvider;

    private UsageDataSource_Factory(UsageLogModule module, Provider<Context> contextProvider,
            Provider<LockSettingsRepository> repositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UsageDataSource get() {
        return provideUsageDataSource(module, contextProvider.get(), repositoryProvider.get());
    }

    public static UsageDataSource_Factory create(UsageLogModule module, Provider<Context> contextProvider,
            Provider<LockSettingsRepository> repositoryProvider) {
        return new UsageDataSource_Factory(module, contextProvider, repositoryProvider);
    }

    public static UsageDataSource provideUsageDataSource(UsageLogModule module, Context context,
            LockSettingsRepository repository) {
        // Preconditions.checkNotNull fails fast if the module returns null, instead of handing
        // null to callers.
        return (UsageDataSource) Preconditions.checkNotNull(module.createUsageDataSource(context, repository));
    }
}
