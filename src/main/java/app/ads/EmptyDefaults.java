package app.ads;

import ads_mobile_sdk.hl1;
import ads_mobile_sdk.tn3;

/**
 * One shared hl1 whose value is an empty string.
 */
public abstract class EmptyDefaults {
    public static final hl1 EMPTY = new hl1(tn3.d, tn3.d, "");
}
