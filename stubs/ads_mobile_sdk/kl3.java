// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.kl3 in the code): the web-view
// factory given to the renderer (type only).
package ads_mobile_sdk;

public class kl3 {
}
