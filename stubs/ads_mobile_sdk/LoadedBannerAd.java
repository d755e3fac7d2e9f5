// Stand-in for an internal class of the Google Mobile Ads SDK: a loaded
// banner ad, i.e. the ad and the host view that holds its view.
package ads_mobile_sdk;

public final class LoadedBannerAd {
    private final BannerAdToShow ad;
    private final BannerHostView hostView;

    public LoadedBannerAd(BannerAdToShow ad, BannerHostView hostView) {
        this.ad = ad;
        this.hostView = hostView;
    }
}
