// Stand-in for Facebook Audience Network's InterstitialAdListener: interstitial callbacks. The
// stand-in only ever calls onError (no fill).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
