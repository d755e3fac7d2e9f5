// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.w03 in the code): a protobuf
// message of the SDK; r() gives its default instance, the value of a map entry's default.
package ads_mobile_sdk;

public final class w03 {
    private static final w03 DEFAULT = new w03();

    public static w03 r() {
        return DEFAULT;
    }
}
