/*
 * Plain Dagger module holding the lock screen's provision logic. The generated factories call
 * these methods, and each method constructs a new object on every call instead of caching one.
 */
package com.bravofen.theapplock.lockactivity;

import android.content.Context;
import android.text.format.DateFormat;

import app.lock.settings.LockSettings;

import com.bravofen.theapplock.util.ConsentManager;
import com.bravofen.theapplock.util.DeviceInfoHelper;

public class LockActivityModule {
    public LockStateStore provideLockStateStore(LockSettings settings) {
        return new LockStateStoreImpl(settings);
    }

    public LockActivityPresenter provideLockActivityPresenter(LockStateStore lockStateStore, DeviceInfoHelper deviceInfoHelper, Context context, ConsentManager consentManager) {
        return new LockPresenter(lockStateStore, deviceInfoHelper, context, consentManager);
    }

    /**
     * The 24-hour flag reaches the helper through setEnabled after construction, not through the
     * constructor.
     */
    public DeviceInfoHelper provideDeviceInfoHelper(boolean is24HourFormat, Context context){
        DeviceInfoHelper deviceInfoHelper = new DeviceInfoHelper(context);
        deviceInfoHelper.setEnabled(is24HourFormat);
        return deviceInfoHelper;
    }

    /**
     * Reads the system 24-hour setting for the given context through Android's DateFormat.
     */
    public boolean is24HourFormat(Context context){
        return DateFormat.is24HourFormat(context);
    }
}
