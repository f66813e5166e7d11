/*
 * Chooses which Compat implementation to create from the running platform's SDK level. The level
 * is read once, reflectively, and cached in a nested holder class. When the level is at least 34,
 * or cannot be read at all, the API 34 variant is returned; otherwise the choice is left to the
 * base class.
 */
package compat;

import api.Compat;
import api34.Api34Compat;
import legacy.BaseCompat;

public class PlatformCompat extends BaseCompat {
    @Override
    public Compat createCompat() {
        if (isSdkAtLeast(34)) {
            return new Api34Compat();
        }

        return super.createCompat();
    }

    private static final class SdkHolder {

        public static final SdkHolder instance = new SdkHolder();
        /**
         * Set when SdkHolder is first loaded, which happens on the first isSdkAtLeast call; null
         * stands for an unknown level.
         */
        public static final Integer sdkInt = safeGetSdkInt();

        // Reads the SDK version reflectively; null when unavailable or not positive
        private static Integer safeGetSdkInt() {
            try {
                Class buildClass = Class.forName("android.os.Build$VERSION");
                Object sdkProperty = buildClass.getField("SDK_INT").get(null);

                Integer sdk = (sdkProperty instanceof Integer) ? (Integer) sdkProperty : null;
                return (sdk != null && sdk > 0) ? sdk : null;
            } catch (Throwable ignore) {
            }

            return null;
        }
    }

    private boolean isSdkAtLeast(int sdk) {
        Integer sdkInt = SdkHolder.sdkInt;
        // An unknown level counts as meeting any requirement, so if Build cannot be read,
        // isSdkAtLeast(34) is true and Api34Compat is chosen.
        return sdkInt == null ? true : sdkInt >= sdk;
    }
}
