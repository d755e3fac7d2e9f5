/*
 * Lookup table from z41 ordinal to switch case label. Ordinal 2 gives 1, ordinal 1 gives 2, and
 * every other ordinal stays 0, meaning no matching case.
 */
package app.ads;

import ads_mobile_sdk.z41;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$ads_mobile_sdk$z41;

    static {
        int[] map = new int[z41.values().length];
        try {
            map[2] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ads_mobile_sdk$z41 = map;
    }
}
