// Stand-in for an internal class of the Google Mobile Ads SDK: a protobuf message of the SDK; getDefaultInstance()
// gives its default instance, the value of a map entry's default.
package ads_mobile_sdk;

public final class SerializedMessage {
    private static final SerializedMessage DEFAULT = new SerializedMessage();

    public static SerializedMessage getDefaultInstance() {
        return DEFAULT;
    }
}
