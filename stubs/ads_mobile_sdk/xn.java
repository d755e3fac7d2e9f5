// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.xn in the code): the base of
// an ad's context, built from its id, configurations, web view, emitters, listeners and helpers.
package ads_mobile_sdk;

import app.ads.FullscreenAdPresenter;

import java.util.Optional;

public class xn {
    public xn(String adId, h1_2 adConfiguration, kv commonConfiguration, le3 traceMetaSet, Optional webView,
            e2_2 adEventEmitter, pf0 delegatingAdListener, FullscreenAdPresenter fullscreenAdPresenter,
            ua2 phantomReferences, sw2 safeBrowsingManager, xa2 placementIdWrapper) {
    }
}
