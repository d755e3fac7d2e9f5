// Stand-in for an internal class of the Google Mobile Ads SDK: a failure whose detail() is its detail.
package ads_mobile_sdk;

public final class DetailFailure extends FailureOutcome {
    private Object detail;

    public Object detail() {
        return detail;
    }
}
