// Stand-in for an internal class of the Google Mobile Ads SDK: a protobuf message of the SDK (a request
// configuration); getDefaultInstance() gives its default instance, the value of a map entry's default.
package ads_mobile_sdk;

public final class RequestConfigurationMessage {
    private static final RequestConfigurationMessage DEFAULT = new RequestConfigurationMessage();

    public static RequestConfigurationMessage getDefaultInstance() {
        return DEFAULT;
    }
}
