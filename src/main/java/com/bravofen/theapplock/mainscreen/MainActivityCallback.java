/*
 * Copies seven keyed remote values into a LockSettings object. The constructor keeps the settings
 * object, takes the object returned by l_2.g(), hands it a settings object built from
 * cacheExpirationSeconds, and registers the R.xml.remote_config resource. fetchConfig starts a
 * task and registers this object as both its completion and failure listener. Only a completion
 * whose task is non-null and reports true from e() writes to adSettings. A failure just prints the
 * stack trace.
 */
package com.bravofen.theapplock.mainscreen;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.l_2;
import com.google.firebase.remoteconfig.n_2;
import com.bravofen.theapplock.R;
import app.lock.settings.LockSettings;

public class MainActivityCallback implements OnCompleteListener, OnFailureListener {

    private l_2 firebaseRemoteConfig;

    private LockSettings adSettings;

    /**
     * 86400 seconds is 24 hours. The same value goes to the settings builder and to every fetch
     * call.
     */
    private int cacheExpirationSeconds = 86400;

    public MainActivityCallback(LockSettings adSettings) {
        this.adSettings = adSettings;
        firebaseRemoteConfig = l_2.g();
        n_2.b_2 configSettings = new n_2.b_2();
        configSettings.b(cacheExpirationSeconds);
        firebaseRemoteConfig.b(configSettings.a());
        firebaseRemoteConfig.a(R.xml.remote_config);
    }

    public void fetchConfig() {
        Task fetchTask = firebaseRemoteConfig.a((long) cacheExpirationSeconds);
        fetchTask.a((OnCompleteListener) this);
        fetchTask.a((OnFailureListener) this);
    }

    @Override
    public void a(Task task) {
        // On a null task, or when e() is false, adSettings keeps whatever values it already held.
        if (task != null && task.e()) {
            firebaseRemoteConfig.a();
            adSettings.setFullScreenAdStatus(firebaseRemoteConfig.a("full_screen_ad_status"));
            adSettings.setShowAdmobBannerAds(firebaseRemoteConfig.a("show_admob_banner_ads_on_android"));
            adSettings.setShowAdmobInterstitialAds(firebaseRemoteConfig.a("show_admob_interstitial_ads_on_android"));
            adSettings.setShowInMobiBannerAds(firebaseRemoteConfig.a("show_inmobi_banner_ads_on_android"));
            adSettings.setShowInMobiInterstitialAds(firebaseRemoteConfig.a("show_inmobi_interstitial_ads_on_android"));
            adSettings.setShowFacebookBannerAds(firebaseRemoteConfig.a("show_facebook_banner_ads_on_android"));
            adSettings.setShowFacebookInterstitialAd(firebaseRemoteConfig.a("show_facebook_interstitial_ad_on_android"));
        }
    }

    @Override
    public void a(Exception e) {
        // Nothing is retried or written here, so the previous ad settings stay in effect.
        e.printStackTrace();
    }
}
