// Stand-in for an internal class of the Google Mobile Ads SDK: the failure
// of a WebView that was destroyed.
package ads_mobile_sdk;

public final class DestroyedWebViewFailure extends FailureOutcome {
}
