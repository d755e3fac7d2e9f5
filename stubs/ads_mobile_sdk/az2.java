// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.az2 in the code): the server
// transaction of an ad; only its type is used.
package ads_mobile_sdk;

public final class az2 {
}
