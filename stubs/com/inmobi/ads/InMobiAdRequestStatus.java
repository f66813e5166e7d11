// Stand-in for the InMobi SDK's InMobiAdRequestStatus: why an ad request failed. The stand-in only
// ever reports NO_FILL.
package com.inmobi.ads;

public final class InMobiAdRequestStatus {

    public enum StatusCode {
        NO_FILL
    }

    private final StatusCode statusCode;

    public InMobiAdRequestStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        if (statusCode == StatusCode.NO_FILL) {
            return "No fill: this build has no ad network, so no ad is available";
        }
        return String.valueOf(statusCode);
    }
}
