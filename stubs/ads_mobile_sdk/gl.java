// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.gl in the code): a loaded
// banner ad, i.e. the ad and the host view that holds its view.
package ads_mobile_sdk;

public final class gl {
    private final ma1 ad;
    private final tq2 hostView;

    public gl(ma1 ad, tq2 hostView) {
        this.ad = ad;
        this.hostView = hostView;
    }
}
