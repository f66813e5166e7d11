// Stand-in for the InMobi SDK's SdkInitializationListener: told once when InMobiSdk.init has finished.
package com.inmobi.sdk;

public interface SdkInitializationListener {

    /** Called on the main thread; error is null when the initialisation succeeded. */
    void onInitializationComplete(Error error);
}
