// Stand-in for an internal class of the Google Mobile Ads SDK: the web-view
// factory given to the renderer (type only).
package ads_mobile_sdk;

public class WebViewFactory {
}
