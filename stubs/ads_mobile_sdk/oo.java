// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.oo in the code): a protobuf
// message of the SDK; q() gives its default instance, the value of a map entry's default.
package ads_mobile_sdk;

public final class oo {
    private static final oo DEFAULT = new oo();

    public static oo q() {
        return DEFAULT;
    }
}
