// Stand-in for an internal protobuf enum of the Google Mobile Ads SDK (named ads_mobile_sdk.dv0 in the code):
// the enum app.ads.EnumMapper maps numbers to (0 is TAG_UNKNOWN).
package ads_mobile_sdk;

import com.google.crypto.tink.shaded.protobuf.Internal;

public enum dv0 implements Internal.EnumLite {
    TAG_UNKNOWN(0),
    UNRECOGNIZED(-1);

    private final int number;

    dv0(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
