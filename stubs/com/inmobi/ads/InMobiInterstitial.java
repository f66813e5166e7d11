// Stand-in for the InMobi SDK's InMobiInterstitial: never fills. load() reports onAdLoadFailed
// with a NO_FILL status on the main Looper, isReady() stays false and show() does nothing.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

public class InMobiInterstitial {

    private final InterstitialAdEventListener listener;

    public InMobiInterstitial(Context context, long placementId,
            InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(this,
                        new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
        // Nothing was loaded, so there is nothing to show.
    }
}
