// Stand-in for an internal enum of the Google Mobile Ads SDK (named ads_mobile_sdk.yu0 in the code): the kinds of
// message an ad request handler takes.
package ads_mobile_sdk;

public enum yu0 {
    GMSG_LOG,
    GMSG_CLOSE
}
