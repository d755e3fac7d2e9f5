// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.xm in the code): the base of
// an ad renderer, built from the request, configurations, tools and scope a renderer works with.
package ads_mobile_sdk;

import app.ads.ExtendedCallback;

import com.google.android.libraries.ads.mobile.sdk.common.n_2;

import kotlinx.coroutines.CoroutineScope;

public class xm {
    public xm(ExtendedCallback adComponentProvider, m60 csiTicker, kl3 webViewFactory, CoroutineScope uiScope,
            nz0 htmlUtil, yi appSettings, le3 traceMetaSet, n_2 baseRequest, pq2 requestType,
            long requestStartTime, int adIndex, h1_2 adConfiguration, kv commonConfiguration,
            az2 serverTransaction, String renderId, xa2 placementIdWrapper) {
    }
}
