package app.ads;

import ads_mobile_sdk.tw;

/**
 * Unknown numbers map to UNRECOGNIZED instead of null.
 */
public final class EnumCodeLookup implements EnumLookup {
    @Override
    public final Object findByNumber(int number) {
        tw value = tw.a(number);
        return value == null ? tw.UNRECOGNIZED : value;
    }
}
