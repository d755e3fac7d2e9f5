// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.du in the code): a service
// component of the SDK, built from its builder (f_2).
package ads_mobile_sdk;

public final class du {
    private final f_2 builder;

    public du(f_2 builder) {
        this.builder = builder;
    }
}
