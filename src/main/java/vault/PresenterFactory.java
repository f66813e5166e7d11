/*
 * Builds the vault presenter and the share path handler for the Dagger providers. Each call
 * returns a new instance wrapping the arguments it was given.
 */
package vault;

import android.content.Context;

import app.lock.feature.DeviceInfo;
import app.lock.LockSettingsRepository;
import com.bravofen.theapplock.addthroughshare.PathHandler;

public class PresenterFactory {
    public PathHandler createShareCallback(LockSettingsRepository lockSettingsRepository) {
        return new ShareCallbackAdapter(lockSettingsRepository);
    }

    public MediaMovePresenter createPresenter(PathHandler shareCallback, Context context, DeviceInfo deviceInfo) {
        return new MediaMovePresenterImpl(shareCallback, context, deviceInfo);
    }
}
