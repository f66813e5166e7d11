/*
 * Dagger provider that builds a MediaMovePresenter from a PresenterFactory and three dependency
 * providers.
 */
package vault;

import android.content.Context;

import app.lock.feature.DeviceInfo;
import com.bravofen.theapplock.addthroughshare.PathHandler;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterProvider implements Provider {
    private final PresenterFactory factory;
    private final Provider shareCallbackProvider;
    private final Provider contextProvider;
    private final Provider deviceInfoProvider;

    private PresenterProvider(PresenterFactory presenterFactory, Provider shareCallbackProvider, Provider contextProvider, Provider deviceInfoProvider) {
        this.factory = presenterFactory;
        this.shareCallbackProvider = shareCallbackProvider;
        this.contextProvider = contextProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    public static PresenterProvider create(PresenterFactory presenterFactory, Provider shareCallbackProvider, Provider contextProvider, Provider deviceInfoProvider) {
        return new PresenterProvider(presenterFactory, shareCallbackProvider, contextProvider, deviceInfoProvider);
    }

    public static MediaMovePresenter providePresenter(PresenterFactory presenterFactory, PathHandler shareCallback, Context context, DeviceInfo deviceInfo) {
        // checkNotNullFromProvides throws if the factory method returns null, so callers never
        // receive a null presenter.
        return (MediaMovePresenter) Preconditions.checkNotNullFromProvides(presenterFactory.createPresenter(shareCallback, context, deviceInfo));
    }

    @Override
    public MediaMovePresenter get() {
        // Each get call fetches a path handler, a context and device info from their providers at
        // that moment and asks the factory for a new presenter. The casts throw ClassCastException
        // if a provider yields another type.
        return providePresenter(this.factory, (PathHandler) this.shareCallbackProvider.get(), (Context) this.contextProvider.get(), (DeviceInfo) this.deviceInfoProvider.get());
    }
}
