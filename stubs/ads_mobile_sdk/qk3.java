// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.qk3 in the code): the
// visibility state of a media view; only its type is used here.
package ads_mobile_sdk;

public final class qk3 {
}
