// Stand-in for an internal class of the Google Mobile Ads SDK: the internal
// app-open ad that AppOpenAdFactory builds (type only).
package ads_mobile_sdk;

public class InternalAppOpenAd {
}
