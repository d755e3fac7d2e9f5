// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.yb3 in the code): the wrapper
// that BuilderFactory makes around a builder.
package ads_mobile_sdk;

public class yb3 {
    public yb3(y7_2 builder) {
    }
}
