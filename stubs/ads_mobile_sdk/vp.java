// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.vp in the code): the kind of
// build this is, read as the field a (DefaultTimeoutProvider) and through a() (SignalCollector); unset here.
package ads_mobile_sdk;

public final class vp {
    public static wp a;

    private vp() {}

    public static wp a() {
        return a;
    }
}
