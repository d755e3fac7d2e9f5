// Stand-in for an internal interface of the Google Mobile Ads SDK (named ads_mobile_sdk.de3 in the code): what
// an ErrorReportingRunner reports a caught exception to, under a label.
package ads_mobile_sdk;

public interface de3 {
    void a(String label, Exception error);
}
