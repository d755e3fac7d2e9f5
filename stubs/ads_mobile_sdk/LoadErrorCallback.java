// Stand-in for an internal class of the Google Mobile Ads SDK: the error
// callback handed to AdComponentListener.loadAd (type only).
package ads_mobile_sdk;

public class LoadErrorCallback {
}
