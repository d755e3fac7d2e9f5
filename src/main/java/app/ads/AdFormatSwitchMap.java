package app.ads;

import ads_mobile_sdk.wr1;

// Maps wr1 ordinals to switch case numbers.
public abstract class AdFormatSwitchMap {
    public static final int[] $SwitchMap$ads_mobile_sdk$wr1;

    static {
        int[] map = new int[wr1.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            // A missing NATIVE constant throws NoSuchFieldError here, leaving slot 1 at zero.
            wr1 nativeFormat = wr1.NATIVE;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ads_mobile_sdk$wr1 = map;
    }
}
