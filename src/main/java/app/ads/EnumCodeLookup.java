package app.ads;

import ads_mobile_sdk.tw;

/**
 * Unknown numbers map to UNRECOGNIZED instead of null.
 */
public final class EnumCodeLookup implements com.google.crypto.tink.shaded.protobuf.Internal.EnumLiteMap {
    @Override
    public final tw findValueByNumber(int number) {
        tw value = tw.a(number);
        return value == null ? tw.UNRECOGNIZED : value;
    }
}
