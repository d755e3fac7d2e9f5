// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.za_2 in the code): the builder
// that ComponentAssembler wraps (type only).
package ads_mobile_sdk;

public class za_2 {
}
