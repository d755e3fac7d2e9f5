// Stand-in for an internal enum of the Google Mobile Ads SDK: how a signal source is collected (compared with ASYNC).
package ads_mobile_sdk;

public enum CollectionMode {
    ASYNC
}
