// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.fu0 in the code): the failure
// of a WebView that was destroyed.
package ads_mobile_sdk;

public final class fu0 extends wt0 {
}
