// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.e2_2 in the code): the ad event
// emitter given to the ad context (type only).
package ads_mobile_sdk;

public class e2_2 {
}
