// Stand-in for an internal class of the Google Mobile Ads SDK: the common
// configuration given to the renderer and the ad context (type only).
package ads_mobile_sdk;

public class CommonConfiguration {
}
