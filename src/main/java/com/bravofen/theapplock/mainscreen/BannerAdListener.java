/*
 * Receives InMobi banner events for MainActivity and turns them into changes to its state. A click
 * stores the current time in prefs, and isAdThresholdExceeded reads that time to keep InMobi off
 * for a day. A failed load falls back to loadInHouseBannerAds. A successful load makes the banner
 * visible again, undoing the GONE that showInHouseBanner may have set.
 */
package com.bravofen.theapplock.mainscreen;

import android.util.Log;
import android.view.View;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

class BannerAdListener extends BannerAdEventListener {
    final com.bravofen.theapplock.mainscreen.MainActivity mainActivity;

    BannerAdListener(com.bravofen.theapplock.mainscreen.MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClicked(InMobiBanner inMobiBanner, Map<Object, Object> params) {
        super.onAdClicked(inMobiBanner, params);
        // Record time when ad is clicked
        mainActivity.prefs.saveLastBannerAdsClickedTime(System.currentTimeMillis());
    }

    @Override
    public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus status) {
        super.onAdLoadFailed(inMobiBanner, status);
        Log.e("MainActivityAd", "InMobi onAdLoadFailed: " + status.getMessage());
        // Fallback to in-house ad when InMobi fails
        mainActivity.loadInHouseBannerAds();
    }

    @Override
    public void onAdLoadSucceeded(InMobiBanner inMobiBanner, AdMetaInfo adMetaInfo) {
        super.onAdLoadSucceeded(inMobiBanner, adMetaInfo);
        mainActivity.runOnUiThread(() -> {
            // The field is read inside the posted task because removeBannerAds may destroy and
            // null it before the task runs.
            if (mainActivity.banner != null) {
                mainActivity.banner.setVisibility(View.VISIBLE);
            }
        });
    }
}
