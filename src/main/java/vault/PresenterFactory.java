package vault;

import android.content.Context;

import app.lock.feature.DeviceInfo;
import app.lock.LockSettingsRepository;

public class PresenterFactory {
    public ShareCallback createShareCallback(LockSettingsRepository lockSettingsRepository) {
        return new ShareCallbackAdapter(lockSettingsRepository);
    }

    public MediaMovePresenter createPresenter(ShareCallback shareCallback, Context context, DeviceInfo deviceInfo) {
        return new MediaMovePresenterImpl(shareCallback, context, deviceInfo);
    }
}
