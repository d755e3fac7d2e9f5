// Stand-in for an internal class of the Google Mobile Ads SDK: the signal of
// a native ad, made of the five values the native-ad helper (NativeAdHelper) gives.
package ads_mobile_sdk;

public final class NativeAdSignal {
    private final Object assetViews;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final Object fifth;

    public NativeAdSignal(Object assetViews, Object second, Object third, Object fourth, Object fifth) {
        this.assetViews = assetViews;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
