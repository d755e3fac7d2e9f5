// Stand-in for an internal interface of the Google Mobile Ads SDK:
// the event reporter that store read errors are reported to, by event code.
package ads_mobile_sdk;

public interface EventReporter {
    void report(int code, long value, Throwable error, Object extra);
}
