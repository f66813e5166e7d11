// Stand-in for the InMobi SDK's InMobiSdk: there is no ad network here. init() completes at once
// (posted to the main Looper) and tells the listener there was no error; the ad classes then load
// no ads and report no fill, so the app's in-house fallbacks run.
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class InMobiSdk {

    private InMobiSdk() {
    }

    public static void init(Context context, String accountId, JSONObject consentObject,
            SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(null);
            }
        });
    }
}
