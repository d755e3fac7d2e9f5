// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.ih2 in the code): what
// app.ads.Ih2Provider provides; only built.
package ads_mobile_sdk;

public final class ih2 {
}
