package app.ads;

import ads_mobile_sdk.e2_2;
import ads_mobile_sdk.le3;
import ads_mobile_sdk.pf0;
import ads_mobile_sdk.sw2;
import ads_mobile_sdk.ua2;
import ads_mobile_sdk.xa2;

import db.Intrinsics;

import java.util.Optional;

public final class AdRequestContext extends ads_mobile_sdk.xn {
   /**
    * Every argument is checked for null before the superclass stores them. The web view comes as
    * an Optional, so an absent view is passed as an empty Optional, not as null. All eleven
    * references reach the superclass in the same order they are declared here.
    */
   public AdRequestContext(String adId, ads_mobile_sdk.h1_2 adConfiguration, ads_mobile_sdk.kv commonConfiguration, le3 traceMetaSet, Optional webView, e2_2 adEventEmitter, pf0 delegatingAdListener, FullscreenAdPresenter fullscreenAdPresenter, ua2 phantomReferences, sw2 safeBrowsingManager, xa2 placementIdWrapper) {
      Intrinsics.f(adId, "adId");
      Intrinsics.f(adConfiguration, "adConfiguration");
      Intrinsics.f(commonConfiguration, "commonConfiguration");
      Intrinsics.f(traceMetaSet, "traceMetaSet");
      Intrinsics.f(webView, "webView");
      Intrinsics.f(adEventEmitter, "adEventEmitter");
      Intrinsics.f(delegatingAdListener, "delegatingAdListener");
      Intrinsics.f(fullscreenAdPresenter, "fullscreenAdPresenter");
      Intrinsics.f(phantomReferences, "phantomReferences");
      Intrinsics.f(safeBrowsingManager, "safeBrowsingManager");
      Intrinsics.f(placementIdWrapper, "placementIdWrapper");
      super(adId, adConfiguration, commonConfiguration, traceMetaSet, webView, adEventEmitter, delegatingAdListener, fullscreenAdPresenter, phantomReferences, safeBrowsingManager, placementIdWrapper);
   }
}
