// Stand-in for an internal class of the Google Mobile Ads SDK: an ad's configuration, passed to ad creation, rendering and the ad context (type only).
package ads_mobile_sdk;

public class AdConfiguration {
}
