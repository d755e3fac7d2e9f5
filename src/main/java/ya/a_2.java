package ya;

import kotlin.random.Random;

public class a_2 extends kotlin.internal.jdk7.JDK7PlatformImplementations {
    /**
     * A null SDK means a non-Android runtime, which is treated as new enough.
     */
    private final boolean c(int expectedSdk) {
        Integer sdk = a_3.b;
        return sdk == null || sdk.intValue() >= expectedSdk;
    }

    @Override
    public Random defaultPlatformRandom() {
        // At 34 and above the jdk8 PlatformThreadLocalRandom is used; older versions keep the parent choice.
        return c(34) ? new kotlin.random.jdk8.PlatformThreadLocalRandom() : super.defaultPlatformRandom();
    }

        private static final class a_3 {
            public static final a_3 a = new a_3();
            public static final Integer b;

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
                // Zero or negative values are dropped to null as well.
                b = integer != null && integer.intValue() > 0 ? integer : null;
            }
        }
}
