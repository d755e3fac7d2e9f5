// Stand-in for an internal interface of the Google Mobile Ads SDK (named app.ads.FlagValueProvider in the code):
// where the flag readers (ads_mobile_sdk.FlagReaderBase) get flag values from.
package app.ads;

public interface FlagValueProvider {
}
