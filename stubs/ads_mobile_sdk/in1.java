// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.in1 in the code): the wrapper
// that ConfigBuilderFactory makes around a builder.
package ads_mobile_sdk;

public class in1 {
    public in1(j3_2 builder) {
    }
}
