// Stand-in for an internal class of the Google Mobile Ads SDK: the ad event
// emitter given to the ad context (type only).
package ads_mobile_sdk;

public class AdEventEmitter {
}
