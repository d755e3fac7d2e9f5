// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.ua2 in the code): the phantom
// references given to the ad context (type only).
package ads_mobile_sdk;

public class ua2 {
}
