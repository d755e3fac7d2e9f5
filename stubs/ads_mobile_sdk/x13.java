// Stand-in for an internal enum of the Google Mobile Ads SDK (named ads_mobile_sdk.x13 in the code): how a signal source is collected (compared with ASYNC).
package ads_mobile_sdk;

public enum x13 {
    ASYNC
}
