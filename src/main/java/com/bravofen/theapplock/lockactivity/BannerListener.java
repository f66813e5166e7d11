/*
 * Receives InMobi banner callbacks for a LockActivity and turns them into screen changes. A click
 * records the current time through the activity's presenter, a failed load switches the activity
 * to its in-house banner, and a successful load makes the activity's banner visible on the UI
 * thread.
 */
package com.bravofen.theapplock.lockactivity;

import android.util.Log;
import android.view.View;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

class BannerListener extends BannerAdEventListener {
    final LockActivity activity;

    BannerListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(InMobiBanner ad, Map<Object, Object> eventData) {
        super.onAdClicked(ad, eventData);
        Log.d("LockActivityAd", "InMobi onAdClicked");
        // The time is stored in epoch milliseconds through the activity's presenter.
        activity.presenter.setLastBannerAdClickedTime(System.currentTimeMillis());
    }

    @Override
    public void onAdLoadFailed(InMobiBanner ad, InMobiAdRequestStatus status) {
        super.onAdLoadFailed(ad, status);
        Log.e("LockActivityAd", "InMobi onAdLoadFailed: " + status.getMessage());
        // Fallback to In-House ad when InMobi fails
        activity.showHouseBannerFallback();
    }

    @Override
    public void onAdLoadSucceeded(InMobiBanner ad, AdMetaInfo info) {
        super.onAdLoadSucceeded(ad, info);
        Log.d("LockActivityAd", "InMobi onAdLoadSucceeded");
        // The visibility change is posted to the UI thread. The null check covers a banner that
        // removeBannerAds has already destroyed and set to null.
        activity.runOnUiThread(() -> {
            if (activity.getInMobiBanner() != null) {
                activity.getInMobiBanner().setVisibility(View.VISIBLE);
            }
        });
    }
}
