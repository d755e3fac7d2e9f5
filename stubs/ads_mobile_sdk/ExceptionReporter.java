// Stand-in for an internal interface of the Google Mobile Ads SDK: what
// an ErrorReportingRunner reports a caught exception to, under a label.
package ads_mobile_sdk;

public interface ExceptionReporter {
    void report(String label, Exception error);
}
