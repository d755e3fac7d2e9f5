// Stand-in for a public class of the Google Mobile Ads SDK (named z4.d_2 in the code): the banner ad handed to the
// publisher, wrapping the SDK's loaded ad (ads_mobile_sdk.LoadedBannerAd) that AdViewLoader builds.
package z4;

import ads_mobile_sdk.LoadedBannerAd;

public final class d_2 {
    private final LoadedBannerAd ad;

    public d_2(LoadedBannerAd ad) {
        this.ad = ad;
    }
}
