// Stand-in for an internal enum of the Google Mobile Ads SDK: event ids.
package ads_mobile_sdk;

public enum EventId {
    EVENT_ID_UNSPECIFIED
}
