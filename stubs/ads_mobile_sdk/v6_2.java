// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.v6_2 in the code): the wrapper
// that ComponentAssembler makes around a builder.
package ads_mobile_sdk;

public class v6_2 {
    public v6_2(za_2 builder) {
    }
}
