// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.t4_2 in the code): the base of
// the ad WebView bridges, built for an origin; a(webView) attaches the WebView.
package ads_mobile_sdk;

import android.webkit.WebView;

public class t4_2 {
    private final String origin;
    private WebView webView;

    public t4_2(String origin) {
        this.origin = origin;
    }

    public final void a(WebView webView) {
        this.webView = webView;
    }
}
