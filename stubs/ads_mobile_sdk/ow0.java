// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.ow0 in the code): the source of
// a message to an ad request handler; only its type is used here.
package ads_mobile_sdk;

public final class ow0 {
}
