// Stand-in for an internal class of the Google Mobile Ads SDK: the safe-
// browsing manager given to the ad context (type only).
package ads_mobile_sdk;

public class SafeBrowsingManager {
}
