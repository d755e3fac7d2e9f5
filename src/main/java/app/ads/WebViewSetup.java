/*
 * Passes the origin to AdWebViewBridge and turns on JavaScript for a non-null web view that has it
 * off. It then attaches the view, even a null one.
 */
package app.ads;

import android.webkit.WebView;

public final class WebViewSetup extends ads_mobile_sdk.AdWebViewBridge {
   public WebViewSetup(WebView webView, String origin) {
      super(origin);
      if(webView != null && !webView.getSettings().getJavaScriptEnabled()) {
         webView.getSettings().setJavaScriptEnabled(true);
      }

      this.attach(webView);
   }
}
