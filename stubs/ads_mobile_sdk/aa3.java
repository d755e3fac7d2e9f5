// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.aa3 in the code): the error
// callback handed to AdComponentListener.loadAd (type only).
package ads_mobile_sdk;

public class aa3 {
}
