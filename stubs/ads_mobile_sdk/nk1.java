// Stand-in for an internal interface of the Google Mobile Ads SDK (named ads_mobile_sdk.nk1 in the code):
// the event reporter that store read errors are reported to, by event code.
package ads_mobile_sdk;

public interface nk1 {
    void a(int code, long value, Throwable error, Object extra);
}
