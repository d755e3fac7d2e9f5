// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.h1_2 in the code): an ad's configuration, passed to ad creation, rendering and the ad context (type only).
package ads_mobile_sdk;

public class h1_2 {
}
