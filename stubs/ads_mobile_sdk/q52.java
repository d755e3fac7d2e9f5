// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.q52 in the code): the settings
// an ad service gives (type only).
package ads_mobile_sdk;

public class q52 {
}
