// Stand-in for an internal interface of the Google Mobile Ads SDK (named ads_mobile_sdk.ResourceCallback in the
// code): what a callback-based resource load reports to (type only).
package ads_mobile_sdk;

public interface ResourceCallback {
}
