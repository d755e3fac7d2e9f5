// Stand-in for an internal class of the Google Mobile Ads SDK: the ad
// format of a request.
package ads_mobile_sdk;

public enum RequestAdFormat {
    UNKNOWN,
    BANNER,
    INTERSTITIAL,
    NATIVE,
    APP_OPEN
}
