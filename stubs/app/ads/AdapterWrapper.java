// Stand-in for an internal type of the Google Mobile Ads SDK (named app.ads.AdapterWrapper in the code): a mediation
// adapter wrapped for the SDK, what AdapterFactory returns (type only).
package app.ads;

public interface AdapterWrapper {
}
