// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.h8_2 in the code): a protobuf
// message of the SDK; q() gives its default instance, the value of a map entry's default.
package ads_mobile_sdk;

public final class h8_2 {
    private static final h8_2 DEFAULT = new h8_2();

    public static h8_2 q() {
        return DEFAULT;
    }
}
