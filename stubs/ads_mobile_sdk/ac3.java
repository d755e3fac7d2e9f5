// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.ac3 in the code): a module of
// the SDK's dependency graph, built from its builder (w8_2).
package ads_mobile_sdk;

public final class ac3 {
    private final w8_2 builder;

    public ac3(w8_2 builder) {
        this.builder = builder;
    }
}
