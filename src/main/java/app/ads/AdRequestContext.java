package app.ads;

import ads_mobile_sdk.AdEventEmitter;
import ads_mobile_sdk.TraceMetaSet;
import ads_mobile_sdk.DelegatingAdListener;
import ads_mobile_sdk.SafeBrowsingManager;
import ads_mobile_sdk.PhantomReferences;
import ads_mobile_sdk.PlacementIdWrapper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Optional;

public final class AdRequestContext extends ads_mobile_sdk.AdContextBase {
   /**
    * Every argument is checked for null right after the superclass stores them. The web view comes as
    * an Optional, so an absent view is passed as an empty Optional, not as null. All eleven
    * references reach the superclass in the same order they are declared here.
    */
   public AdRequestContext(String adId, ads_mobile_sdk.AdConfiguration adConfiguration, ads_mobile_sdk.CommonConfiguration commonConfiguration, TraceMetaSet traceMetaSet, Optional webView, AdEventEmitter adEventEmitter, DelegatingAdListener delegatingAdListener, FullscreenAdPresenter fullscreenAdPresenter, PhantomReferences phantomReferences, SafeBrowsingManager safeBrowsingManager, PlacementIdWrapper placementIdWrapper) {
      super(adId, adConfiguration, commonConfiguration, traceMetaSet, webView, adEventEmitter, delegatingAdListener, fullscreenAdPresenter, phantomReferences, safeBrowsingManager, placementIdWrapper);
      Intrinsics.checkNotNullParameter(adId, "adId");
      Intrinsics.checkNotNullParameter(adConfiguration, "adConfiguration");
      Intrinsics.checkNotNullParameter(commonConfiguration, "commonConfiguration");
      Intrinsics.checkNotNullParameter(traceMetaSet, "traceMetaSet");
      Intrinsics.checkNotNullParameter(webView, "webView");
      Intrinsics.checkNotNullParameter(adEventEmitter, "adEventEmitter");
      Intrinsics.checkNotNullParameter(delegatingAdListener, "delegatingAdListener");
      Intrinsics.checkNotNullParameter(fullscreenAdPresenter, "fullscreenAdPresenter");
      Intrinsics.checkNotNullParameter(phantomReferences, "phantomReferences");
      Intrinsics.checkNotNullParameter(safeBrowsingManager, "safeBrowsingManager");
      Intrinsics.checkNotNullParameter(placementIdWrapper, "placementIdWrapper");
   }
}
