// Stand-in for Facebook Audience Network's AudienceNetworkAds: initialisation that needs no
// network. initialize() marks the SDK initialised and tells the listener (on the main Looper) that
// it succeeded; the ad classes still load no ads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {

    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        InitSettingsBuilder() {
        }

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            initialized = true;
            InitListener current = listener;
            if (current == null) {
                return;
            }
            InitResult result = new InitResult() {
                @Override
                public boolean isSuccess() {
                    return true;
                }

                @Override
                public String getMessage() {
                    return "Initialized (stand-in: no ad network)";
                }
            };
            new Handler(Looper.getMainLooper()).post(() -> current.onInitialized(result));
        }
    }
}
