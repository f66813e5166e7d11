/*
 * Supplies a DeviceInfoHelper built from the given context, a new one per call.
 */
package com.bravofen.theapplock.about;

import android.content.Context;

import com.bravofen.theapplock.util.DeviceInfoHelper;

public class AboutModule {
    public DeviceInfoHelper provideEmailHelper(Context context) {
        return new DeviceInfoHelper(context);
    }
}
