// Stand-in for an internal class of the Google Mobile Ads SDK: what
// app.ads.Ih2Provider provides; only built.
package ads_mobile_sdk;

public final class ih2 {
}
