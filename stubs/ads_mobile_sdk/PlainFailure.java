// Stand-in for an internal class of the Google Mobile Ads SDK: a failure
// kind with no detail of its own.
package ads_mobile_sdk;

public final class PlainFailure extends FailureOutcome {
}
