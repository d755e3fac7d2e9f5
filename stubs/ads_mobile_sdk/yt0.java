// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.yt0 in the code): a failure
// kind with no detail of its own.
package ads_mobile_sdk;

public final class yt0 extends wt0 {
}
