// Stand-in for an internal class of the Google Mobile Ads SDK: the base of the ad WebView bridges, built for an
// origin; attach(webView) attaches the WebView.
package ads_mobile_sdk;

import android.webkit.WebView;

public class AdWebViewBridge {
    private final String origin;
    private WebView webView;

    public AdWebViewBridge(String origin) {
        this.origin = origin;
    }

    public final void attach(WebView webView) {
        this.webView = webView;
    }
}
