// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.ye3 in the code): where the
// signal code hands a failure result to be reported; nothing is reported here.
package ads_mobile_sdk;

public final class ye3 {
    private ye3() {}

    public static void a(wt0 failure, boolean flag) {
    }
}
