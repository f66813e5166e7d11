/*
 * Starts the Facebook Audience Network SDK and passes a new instance of this class as the init
 * listener.
 */
package com.bravofen.theapplock.app;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 *
 * When you start the app we initialize Facebook Audience Network
 */
public class AudienceNetworkInitializer implements AudienceNetworkAds.InitListener {

    /**
     * Skips setup when the SDK reports it is already initialized, so repeated calls do not start
     * it again.
     */
    static void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(new AudienceNetworkInitializer())
                    .initialize();
        }
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {

    }
}
