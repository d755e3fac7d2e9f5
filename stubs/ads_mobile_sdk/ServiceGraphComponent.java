// Stand-in for an internal class of the Google Mobile Ads SDK: a service
// component of the SDK, built from its builder (ServiceGraphComponentBuilder).
package ads_mobile_sdk;

public final class ServiceGraphComponent {
    private final ServiceGraphComponentBuilder builder;

    public ServiceGraphComponent(ServiceGraphComponentBuilder builder) {
        this.builder = builder;
    }
}
