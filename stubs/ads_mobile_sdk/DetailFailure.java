// Stand-in for an internal class of the Google Mobile Ads SDK: a failure
// whose c() is its detail.
package ads_mobile_sdk;

public final class DetailFailure extends FailureOutcome {
    private Object detail;

    public Object c() {
        return detail;
    }
}
