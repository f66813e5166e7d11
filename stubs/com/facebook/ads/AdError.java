// Stand-in for Facebook Audience Network's AdError: why a load failed. The stand-in only ever
// reports NO_FILL.
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL =
            new AdError(1001, "No fill: this build has no ad network, so no ad is available");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
