// Stand-in for an internal class of the Google Mobile Ads SDK: the kind of
// build this is, read as the field a (DefaultTimeoutProvider) and through a() (SignalCollector); unset here.
package ads_mobile_sdk;

public final class BuildTypeHolder {
    public static BuildType a;

    private BuildTypeHolder() {}

    public static BuildType a() {
        return a;
    }
}
