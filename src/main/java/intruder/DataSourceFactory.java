/*
 * A provider that builds an IntruderDataSource. On each get it pulls a LockSettingsRepository from
 * another provider and passes it to IntruderModule.provideDataSource.
 */
package intruder;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.lock.LockSettingsRepository;

public final class DataSourceFactory implements Provider {
    private final IntruderModule module;
    private final Provider modelProvider;

    private DataSourceFactory(IntruderModule module, Provider modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static DataSourceFactory create(IntruderModule module, Provider modelProvider) {
        return new DataSourceFactory(module, modelProvider);
    }

    public static IntruderDataSource provideDataSource(IntruderModule module, LockSettingsRepository repository) {
        // checkNotNullFromProvides turns a null result from the module into an exception instead
        // of returning null.
        return Preconditions.checkNotNullFromProvides(module.provideDataSource(repository));
    }

    public IntruderDataSource get() {
        // Each get fetches the repository again and gets a new IntruderDataSourceImpl from the
        // module, so results are never reused.
        return provideDataSource(this.module, (LockSettingsRepository)this.modelProvider.get());
    }
}
