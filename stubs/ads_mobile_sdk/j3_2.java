// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.j3_2 in the code): the builder
// that ConfigBuilderFactory wraps (type only).
package ads_mobile_sdk;

public class j3_2 {
}
