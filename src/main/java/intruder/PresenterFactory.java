/*
 * A provider that builds an IntruderPresenter on each get. It fetches the data source and
 * DeviceInfo from two providers and passes them to IntruderModule.provideIntruderPresenter. A null
 * presenter is rejected through checkNotNullFromProvides.
 */
package intruder;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.lock.feature.DeviceInfo;

public final class PresenterFactory implements Provider {
    private final IntruderModule module;
    private final Provider dataSourceProvider;
    private final Provider storageProvider;

    private PresenterFactory(IntruderModule module, Provider dataSourceProvider, Provider storageProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.storageProvider = storageProvider;
    }

    public static PresenterFactory create(IntruderModule module, Provider dataSourceProvider, Provider storageProvider) {
        return new PresenterFactory(module, dataSourceProvider, storageProvider);
    }

    /**
     * This static form lets callers that already hold the dependencies skip the providers and
     * still get the same null check.
     */
    public static IntruderPresenter providePresenter(IntruderModule module, IntruderDataSource dataSource, DeviceInfo storage) {
        return Preconditions.checkNotNullFromProvides(module.provideIntruderPresenter(dataSource, storage));
    }

    public IntruderPresenter get() {
        // Both provider results are cast; a provider that supplies another type fails here with
        // ClassCastException.
        return providePresenter(this.module, (IntruderDataSource)this.dataSourceProvider.get(), (DeviceInfo)this.storageProvider.get());
    }
}
