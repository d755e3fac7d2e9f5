// Stand-in for an internal class of the Google Mobile Ads SDK: a request
// component of the SDK, built from its builder (RequestComponentBuilder).
package ads_mobile_sdk;

public final class RequestComponent {
    private final RequestComponentBuilder builder;

    public RequestComponent(RequestComponentBuilder builder) {
        this.builder = builder;
    }
}
