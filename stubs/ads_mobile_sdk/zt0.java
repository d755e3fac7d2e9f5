// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.zt0 in the code): a failure
// whose c() is its detail.
package ads_mobile_sdk;

public final class zt0 extends wt0 {
    private Object detail;

    public Object c() {
        return detail;
    }
}
