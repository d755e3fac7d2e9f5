// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.wm0 in the code): the
// default value a file store reads as when its file is missing.
package ads_mobile_sdk;

public final class wm0 {
    private final bh2 defaultValue;

    public wm0(bh2 defaultValue) {
        this.defaultValue = defaultValue;
    }
}
