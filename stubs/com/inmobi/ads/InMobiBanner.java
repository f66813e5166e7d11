// Stand-in for the InMobi SDK's InMobiBanner: an empty FrameLayout that the app can put in its
// layout. It loads no ads: load() reports onAdLoadFailed with a NO_FILL status on the main Looper,
// so the app's in-house banner fallback runs.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

public class InMobiBanner extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BannerAdEventListener listener;
    private boolean destroyed;

    public InMobiBanner(Context context, long placementId) {
        super(context);
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        mainHandler.post(() -> {
            BannerAdEventListener current = listener;
            if (!destroyed && current != null) {
                current.onAdLoadFailed(this,
                        new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
