// Stand-in for an internal class of the Google Mobile Ads SDK: the operation
// that joins two sessions in CombinedSession (type only).
package ads_mobile_sdk;

public class SessionJoinOperation {
}
