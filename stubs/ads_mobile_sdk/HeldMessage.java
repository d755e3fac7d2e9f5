// Stand-in for an internal class of the Google Mobile Ads SDK: a protobuf message of the SDK; getDefaultInstance()
// gives its default instance, the value of a map entry's default.
package ads_mobile_sdk;

public final class HeldMessage {
    private static final HeldMessage DEFAULT = new HeldMessage();

    public static HeldMessage getDefaultInstance() {
        return DEFAULT;
    }
}
