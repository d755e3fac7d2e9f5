// Stand-in for an internal class of the Google Mobile Ads SDK: a WebView HTTP error; description() its description, statusCode() its
// status code, url() the url.
package ads_mobile_sdk;

public final class WebViewHttpError extends FailureOutcome {
    private String description;
    private int status;
    private String url;

    public String description() {
        return description;
    }

    public int statusCode() {
        return status;
    }

    public String url() {
        return url;
    }
}
