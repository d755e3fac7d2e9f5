package app.ads;

import ads_mobile_sdk.hl1;
import ads_mobile_sdk.tn3;

public abstract class MessageSerializerProvider {
    public static final hl1 mapEntry;

    static {
        // Built once at class load; MessageSerializerRegistry builds an identical but separate
        // entry.
        mapEntry = new hl1(tn3.d, tn3.MESSAGE, ads_mobile_sdk.oo.q());
    }
}
