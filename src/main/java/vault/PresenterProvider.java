package vault;

import android.content.Context;

import app.lock.feature.DeviceInfo;

public final class PresenterProvider implements X6.d_2 {
    private final PresenterFactory factory;
    private final X6.d_2 shareCallbackProvider;
    private final X6.d_2 contextProvider;
    private final X6.d_2 deviceInfoProvider;

    private PresenterProvider(PresenterFactory presenterFactory, X6.d_2 shareCallbackProvider, X6.d_2 contextProvider, X6.d_2 deviceInfoProvider) {
        this.factory = presenterFactory;
        this.shareCallbackProvider = shareCallbackProvider;
        this.contextProvider = contextProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    public static PresenterProvider create(PresenterFactory presenterFactory, X6.d_2 shareCallbackProvider, X6.d_2 contextProvider, X6.d_2 deviceInfoProvider) {
        return new PresenterProvider(presenterFactory, shareCallbackProvider, contextProvider, deviceInfoProvider);
    }

    public static MediaMovePresenter providePresenter(PresenterFactory presenterFactory, ShareCallback shareCallback, Context context, DeviceInfo deviceInfo) {
        return (MediaMovePresenter) X6.c_2.d(presenterFactory.createPresenter(shareCallback, context, deviceInfo));
    }

    @Override
    public MediaMovePresenter get() {
        return providePresenter(this.factory, (ShareCallback) this.shareCallbackProvider.get(), (Context) this.contextProvider.get(), (DeviceInfo) this.deviceInfoProvider.get());
    }
}
