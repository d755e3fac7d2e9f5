// Stand-in for an internal class of the Google Mobile Ads SDK: the base of
// an ad renderer, built from the request, configurations, tools and scope a renderer works with.
package ads_mobile_sdk;

import app.ads.ExtendedCallback;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

import kotlinx.coroutines.CoroutineScope;

public class AdRendererBase {
    public AdRendererBase(ExtendedCallback adComponentProvider, CsiTicker csiTicker, WebViewFactory webViewFactory, CoroutineScope uiScope,
            HtmlUtility htmlUtil, AppSettings appSettings, TraceMetaSet traceMetaSet, BaseRequest baseRequest, RequestAdFormat requestType,
            long requestStartTime, int adIndex, AdConfiguration adConfiguration, CommonConfiguration commonConfiguration,
            ServerTransaction serverTransaction, String renderId, PlacementIdWrapper placementIdWrapper) {
    }
}
