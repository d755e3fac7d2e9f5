// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.az2 in the code): the server transaction an ad is created and rendered from (type only).
package ads_mobile_sdk;

public class az2 {
}
