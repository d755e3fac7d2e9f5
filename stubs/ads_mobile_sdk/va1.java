// Stand-in for an internal enum of the Google Mobile Ads SDK (named ads_mobile_sdk.va1 in the code): the code of
// a failure.
package ads_mobile_sdk;

public enum va1 {
    INTERNAL_ERROR
}
