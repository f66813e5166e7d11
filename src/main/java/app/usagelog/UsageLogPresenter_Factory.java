/*
 * Provider that builds a UsageLogPresenter through UsageLogModule, fetching a UsageDataSource from
 * its provider on each get() call. Instances come only from create(). The static
 * provideUsageLogPresenter performs the module call.
 */
package app.usagelog;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UsageLogPresenter_Factory implements Provider<UsageLogPresenter> {
    private final UsageLogModule module;
    private final Provider<UsageDataSource> dataSourceProvider;

    private UsageLogPresenter_Factory(UsageLogModule module, Provider<UsageDataSource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public UsageLogPresenter get() {
        return provideUsageLogPresenter(module, dataSourceProvider.get());
    }

    public static UsageLogPresenter_Factory create(UsageLogModule module, Provider<UsageDataSource> dataSourceProvider) {
        return new UsageLogPresenter_Factory(module, dataSourceProvider);
    }

    public static UsageLogPresenter provideUsageLogPresenter(UsageLogModule module, UsageDataSource dataSource) {
        // Fails fast if the module returns a null presenter.
        return (UsageLogPresenter) Preconditions.checkNotNull(module.createUsageLogPresenter(dataSource));
    }
}
