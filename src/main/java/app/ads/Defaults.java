package app.ads;

import ads_mobile_sdk.hl1;
import ads_mobile_sdk.tn3;

/**
 * Holds one shared hl1 built from tn3 values and false, created once at class load.
 */
public abstract class Defaults {
   public static final hl1 DEFAULT = new hl1(tn3.d, tn3.BOOL, false);
}
