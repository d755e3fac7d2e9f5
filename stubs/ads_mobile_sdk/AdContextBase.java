// Stand-in for an internal class of the Google Mobile Ads SDK: the base of
// an ad's context, built from its id, configurations, web view, emitters, listeners and helpers.
package ads_mobile_sdk;

import app.ads.FullscreenAdPresenter;

import java.util.Optional;

public class AdContextBase {
    public AdContextBase(String adId, AdConfiguration adConfiguration, CommonConfiguration commonConfiguration, TraceMetaSet traceMetaSet, Optional webView,
            AdEventEmitter adEventEmitter, DelegatingAdListener delegatingAdListener, FullscreenAdPresenter fullscreenAdPresenter,
            PhantomReferences phantomReferences, SafeBrowsingManager safeBrowsingManager, PlacementIdWrapper placementIdWrapper) {
    }
}
