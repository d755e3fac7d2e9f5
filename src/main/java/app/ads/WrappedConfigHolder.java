package app.ads;

import ads_mobile_sdk.hl1;
import ads_mobile_sdk.tn3;
import ads_mobile_sdk.w03;

public abstract class WrappedConfigHolder {
    /**
     * Built once at class load; the third argument comes from w03.r().
     */
    public static final hl1 config = new hl1(tn3.d, tn3.MESSAGE, w03.r());
}
