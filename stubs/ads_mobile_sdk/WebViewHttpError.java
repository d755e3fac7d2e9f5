// Stand-in for an internal class of the Google Mobile Ads SDK: a WebView
// HTTP error; c() its description, d() its status code, e() the url.
package ads_mobile_sdk;

public final class WebViewHttpError extends FailureOutcome {
    private String description;
    private int status;
    private String url;

    public String c() {
        return description;
    }

    public int d() {
        return status;
    }

    public String e() {
        return url;
    }
}
