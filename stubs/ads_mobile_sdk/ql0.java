// Stand-in for an internal enum of the Google Mobile Ads SDK (named ads_mobile_sdk.ql0 in the code): event ids.
package ads_mobile_sdk;

public enum ql0 {
    EVENT_ID_UNSPECIFIED
}
