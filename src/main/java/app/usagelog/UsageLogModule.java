/*
 * Creates the usage-log objects: a data source built from a Context and the lock settings
 * repository, and a presenter that reads from that data source.
 */
package app.usagelog;

import android.content.Context;

import app.lock.LockSettingsRepository;

public class UsageLogModule {

    public UsageDataSource createUsageDataSource(
            Context context,
            LockSettingsRepository repository
    ) {
        return new UsageDataSourceImpl(context, repository);
    }

    public UsageLogPresenter createUsageLogPresenter(
            UsageDataSource dataSource
    ) {
        return new UsageLogPresenterImpl(dataSource);
    }
}
