package app.ads;

import ads_mobile_sdk.hl1;
import ads_mobile_sdk.lu0;
import ads_mobile_sdk.tn3;

public abstract class RequestConfigHolder {
    /**
     * One shared instance, built when this class first loads.
     */
    public static final hl1 config = new hl1(tn3.d, tn3.MESSAGE, lu0.q());
}
