// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.ku1 in the code): the signal of
// a native ad, made of the five values the native-ad helper (ou1) gives.
package ads_mobile_sdk;

public final class ku1 {
    private final Object assetViews;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final Object fifth;

    public ku1(Object assetViews, Object second, Object third, Object fourth, Object fifth) {
        this.assetViews = assetViews;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
