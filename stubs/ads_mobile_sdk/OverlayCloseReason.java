// Stand-in for an internal class of the Google Mobile Ads SDK: the reason an
// ad overlay closes.
package ads_mobile_sdk;

public enum OverlayCloseReason {
    CUSTOM
}
