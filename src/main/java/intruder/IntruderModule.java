/*
 * Creates the intruder data source and presenter. The Context given at construction is the one
 * every presenter from this module receives.
 */
package intruder;

import android.content.Context;

import app.lock.LockSettingsRepository;
import app.lock.feature.DeviceInfo;

public class IntruderModule {

    private Context context;

    public IntruderModule(Context context) {
        this.context = context;
    }

    /**
     * Returns a new instance on every call, wrapping the given repository.
     */
    public IntruderDataSource provideDataSource(LockSettingsRepository repository) {
        return new IntruderDataSourceImpl(repository);
    }

    public IntruderPresenter provideIntruderPresenter(IntruderDataSource dataSource, DeviceInfo storage) {
        return new IntruderPresenterImpl(dataSource, context, storage);
    }
}
