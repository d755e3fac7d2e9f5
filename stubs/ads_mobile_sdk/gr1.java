// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.gr1 in the code): the operation
// that joins two sessions in CombinedSession (type only).
package ads_mobile_sdk;

public class gr1 {
}
