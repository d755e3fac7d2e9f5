package app.ads;

import ads_mobile_sdk.hl1;
import ads_mobile_sdk.tn3;

/**
 * Shared codec built once when the class loads.
 */
public abstract class MessageHolder {
    public static final hl1 MESSAGE_CODEC;

    static {
        MESSAGE_CODEC = new hl1(
                tn3.d,
                tn3.MESSAGE,
                ads_mobile_sdk.h8_2.q()
        );
    }
}
