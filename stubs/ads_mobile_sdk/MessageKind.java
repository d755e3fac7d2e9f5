// Stand-in for an internal enum of the Google Mobile Ads SDK: the kinds of
// message an ad request handler takes.
package ads_mobile_sdk;

public enum MessageKind {
    GMSG_LOG,
    GMSG_CLOSE
}
