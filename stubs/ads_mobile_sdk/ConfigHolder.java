// Stand-in for an internal class of the Google Mobile Ads SDK:
// the single object app.ads.JsonConstants holds; only built.
package ads_mobile_sdk;

public final class ConfigHolder {
}
