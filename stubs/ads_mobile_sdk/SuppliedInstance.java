// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.SuppliedInstance in the
// code): what app.ads.InstanceSupplier provides; only built.
package ads_mobile_sdk;

public final class SuppliedInstance {
}
