// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.y7_2 in the code): the builder
// that BuilderFactory wraps (type only).
package ads_mobile_sdk;

public class y7_2 {
}
