package ya;

import ib.c_2;

public class a_2 extends xa.a_2 {
    /**
     * A null SDK means a non-Android runtime, which is treated as new enough.
     */
    private final boolean c(int expectedSdk) {
        Integer sdk = a_3.b;
        return sdk == null || sdk.intValue() >= expectedSdk;
    }

    @Override
    public c_2 b() {
        // At 34 and above the jb implementation is used; older versions keep the parent choice.
        return c(34) ? new jb.a_2() : super.b();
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
