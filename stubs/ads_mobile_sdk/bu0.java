// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.bu0 in the code): a failure
// with a message, c().
package ads_mobile_sdk;

public final class bu0 extends wt0 {
    private String message;

    public String c() {
        return message;
    }
}
