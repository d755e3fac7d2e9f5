// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.lu0 in the code): a protobuf
// message of the SDK (a request configuration); q() gives its default instance, the value of a map entry's default.
package ads_mobile_sdk;

public final class lu0 {
    private static final lu0 DEFAULT = new lu0();

    public static lu0 q() {
        return DEFAULT;
    }
}
