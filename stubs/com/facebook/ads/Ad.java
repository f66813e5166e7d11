// Stand-in for Facebook Audience Network's Ad: the common type of AdView and InterstitialAd,
// handed to the listeners.
package com.facebook.ads;

public interface Ad {

    void destroy();
}
