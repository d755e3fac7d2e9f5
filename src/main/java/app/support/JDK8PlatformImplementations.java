/*
 * Picks the Random the Kotlin runtime uses as its platform default, based on the Android SDK level
 * read once by reflection. When no level can be read, the null case counts like a new platform and
 * gets the thread-local random.
 */
package app.support;

import kotlin.random.Random;

public class JDK8PlatformImplementations extends kotlin.internal.jdk7.JDK7PlatformImplementations {
    /**
     * Returns true when no level was found or it reaches expectedSdk. For example, level 33 with
     * expectedSdk 34 gives false, while null gives true.
     */
    private final boolean sdkIsNullOrAtLeast(int expectedSdk) {
        Integer sdk = ReflectSdkVersion.sdkVersion;
        return sdk == null || sdk.intValue() >= expectedSdk;
    }

    @Override
    public Random defaultPlatformRandom() {
        // At 34 and above the jdk8 PlatformThreadLocalRandom is used; older versions keep the parent choice.
        return sdkIsNullOrAtLeast(34) ? new kotlin.random.jdk8.PlatformThreadLocalRandom() : super.defaultPlatformRandom();
    }

        private static final class ReflectSdkVersion {
            public static final ReflectSdkVersion INSTANCE = new ReflectSdkVersion();
            public static final Integer sdkVersion;

            // SDK_INT is read reflectively; it stays null when not running on Android.
            static {
                Integer integer;
                try {
                    Object sdk = Class.forName("android.os.Build$VERSION")
                            .getField("SDK_INT")
                            .get(null);
                    integer = sdk instanceof Integer ? (Integer) sdk : null;
                } catch (Throwable throwable) {
                    integer = null;
                }
                // Only positive levels are kept. A level of 0 or below becomes null, just like a
                // failed lookup.
                sdkVersion = integer != null && integer.intValue() > 0 ? integer : null;
            }
        }
}
