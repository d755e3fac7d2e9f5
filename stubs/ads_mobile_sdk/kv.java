// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.kv in the code): the common
// configuration given to the renderer and the ad context (type only).
package ads_mobile_sdk;

public class kv {
}
