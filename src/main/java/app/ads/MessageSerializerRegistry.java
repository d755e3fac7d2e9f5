package app.ads;

import ads_mobile_sdk.hl1;
import ads_mobile_sdk.tn3;

public abstract class MessageSerializerRegistry {
    public static final hl1 mapEntry;

    static {
        // Same construction as MessageSerializerProvider.mapEntry, but a separate instance.
        mapEntry = new hl1(tn3.d, tn3.MESSAGE, ads_mobile_sdk.oo.q());
    }
}
