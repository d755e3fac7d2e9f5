// Stand-in for an internal class of the Google Mobile Ads SDK: the wrapper
// that BuilderFactory makes around a builder.
package ads_mobile_sdk;

public class PlainBuilderWrapper {
    public PlainBuilderWrapper(PlainBuilder builder) {
    }
}
