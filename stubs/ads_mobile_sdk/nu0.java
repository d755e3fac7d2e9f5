// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.nu0 in the code): a request
// component of the SDK, built from its builder (h5_2).
package ads_mobile_sdk;

public final class nu0 {
    private final h5_2 builder;

    public nu0(h5_2 builder) {
        this.builder = builder;
    }
}
