// Stand-in for an internal protobuf enum of the Google Mobile Ads SDK:
// the enum app.ads.EnumMapper maps numbers to (0 is TAG_UNKNOWN).
package ads_mobile_sdk;

import com.google.crypto.tink.shaded.protobuf.Internal;

public enum TagKind implements Internal.EnumLite {
    TAG_UNKNOWN(0),
    UNRECOGNIZED(-1);

    private final int number;

    TagKind(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        // UNRECOGNIZED gives -1 here; generated protobuf enums throw from getNumber() instead.
        return number;
    }
}
