/*
 * Builds a table from SwitchedAdFormat ordinal to case number: slot 0 gets 1, slot 1 gets 2 after
 * reading NATIVE, and other slots stay 0. Each assignment sits in its own try.
 */
package app.ads;

import ads_mobile_sdk.SwitchedAdFormat;

// Maps SwitchedAdFormat ordinals to switch case numbers.
public abstract class AdFormatSwitchMap {
    public static final int[] $SwitchMap$ads_mobile_sdk$SwitchedAdFormat;

    static {
        int[] map = new int[SwitchedAdFormat.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SwitchedAdFormat nativeFormat = SwitchedAdFormat.NATIVE;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ads_mobile_sdk$SwitchedAdFormat = map;
    }
}
