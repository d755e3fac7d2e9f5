/*
 * Maps protobuf enum wire numbers to CodedProtoEnum. Numbers unknown to forNumber become
 * UNRECOGNIZED, so lookups never return null.
 */
package app.ads;

import ads_mobile_sdk.CodedProtoEnum;

public final class EnumCodeLookup implements com.google.crypto.tink.shaded.protobuf.Internal.EnumLiteMap {
    @Override
    public final CodedProtoEnum findValueByNumber(int number) {
        CodedProtoEnum value = CodedProtoEnum.forNumber(number);
        return value == null ? CodedProtoEnum.UNRECOGNIZED : value;
    }
}
