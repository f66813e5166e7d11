// Stand-in for the InMobi SDK's AdMetaInfo: the details of a loaded ad. The stand-in never loads
// an ad, so it never hands one out; the type exists for the listener signatures.
package com.inmobi.ads;

public final class AdMetaInfo {
}
