// Stand-in for an internal enum of the Google Mobile Ads SDK (named ads_mobile_sdk.s23 in the code): how much a signal matters (a failed REQUIRED one fails the collection).
package ads_mobile_sdk;

public enum s23 {
    REQUIRED
}
