// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.sj2 in the code): the internal
// app-open ad that AppOpenAdFactory builds (type only).
package ads_mobile_sdk;

public class sj2 {
}
