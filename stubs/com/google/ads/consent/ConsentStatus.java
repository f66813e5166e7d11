// Stand-in for Google's consent SDK ConsentStatus: the user's ad-consent choice. The app stores
// and reads the choice itself; this is only the enum it uses.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
