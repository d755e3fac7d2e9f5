// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.au0 in the code): a failure
// with a message, c().
package ads_mobile_sdk;

public final class au0 extends wt0 {
    private String message;

    public String c() {
        return message;
    }
}
