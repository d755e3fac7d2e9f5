// Stand-in for an internal enum of the Google Mobile Ads SDK: how much a signal matters (a failed REQUIRED one fails the collection).
package ads_mobile_sdk;

public enum SignalImportance {
    REQUIRED
}
