// Stand-in for an internal class of the Google Mobile Ads SDK: where the
// signal code hands a failure result to be reported; nothing is reported here.
package ads_mobile_sdk;

public final class FailureReporter {
    private FailureReporter() {}

    public static void report(FailureOutcome failure, boolean flag) {
    }
}
