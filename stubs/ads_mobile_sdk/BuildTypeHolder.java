// Stand-in for an internal class of the Google Mobile Ads SDK: the kind of build this is, read as the field
// buildType (DefaultTimeoutProvider) and through get() (SignalCollector); unset here.
package ads_mobile_sdk;

public final class BuildTypeHolder {
    public static BuildType buildType;

    private BuildTypeHolder() {}

    public static BuildType get() {
        return buildType;
    }
}
