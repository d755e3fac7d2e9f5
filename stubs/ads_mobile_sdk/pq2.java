// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.pq2 in the code): the ad
// format of a request.
package ads_mobile_sdk;

public enum pq2 {
    UNKNOWN,
    BANNER,
    INTERSTITIAL,
    NATIVE,
    APP_OPEN
}
