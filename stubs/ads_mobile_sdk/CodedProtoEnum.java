// Stand-in for an internal protobuf enum of the Google Mobile Ads SDK: the enum whose numbers
// app.ads.EnumCodeLookup looks up; forNumber(int) finds a constant by number.
package ads_mobile_sdk;

import com.google.crypto.tink.shaded.protobuf.Internal;

public enum CodedProtoEnum implements Internal.EnumLite {
    UNRECOGNIZED;

    /**
     * Gives -1; a generated protobuf enum's UNRECOGNIZED throws instead.
     */
    @Override
    public int getNumber() {
        return -1;
    }

    // The constant with this number, or null when none has it.
    public static CodedProtoEnum forNumber(int number) {
        for (CodedProtoEnum value : values()) {
            if (value != UNRECOGNIZED && value.getNumber() == number) {
                return value;
            }
        }
        return null;
    }
}
