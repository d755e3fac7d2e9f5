// Stand-in for an internal enum of the Google Mobile Ads SDK: the code of
// a failure.
package ads_mobile_sdk;

public enum FailureCode {
    INTERNAL_ERROR
}
