// Stand-in for a public class of the Google Mobile Ads SDK: the banner ad handed to the
// publisher, wrapping the SDK's loaded ad (ads_mobile_sdk.LoadedBannerAd) that AdViewLoader builds.
package ads_mobile_sdk;

public final class PublisherBannerAd {
    private final LoadedBannerAd ad;

    public PublisherBannerAd(LoadedBannerAd ad) {
        this.ad = ad;
    }
}
