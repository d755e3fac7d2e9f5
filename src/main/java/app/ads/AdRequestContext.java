package app.ads;

import ads_mobile_sdk.e2_2;
import ads_mobile_sdk.le3;
import ads_mobile_sdk.pf0;
import ads_mobile_sdk.sw2;
import ads_mobile_sdk.ua2;
import ads_mobile_sdk.xa2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Optional;

public final class AdRequestContext extends ads_mobile_sdk.xn {
   /**
    * Every argument is checked for null right after the superclass stores them. The web view comes as
    * an Optional, so an absent view is passed as an empty Optional, not as null. All eleven
    * references reach the superclass in the same order they are declared here.
    */
   public AdRequestContext(String adId, ads_mobile_sdk.h1_2 adConfiguration, ads_mobile_sdk.kv commonConfiguration, le3 traceMetaSet, Optional webView, e2_2 adEventEmitter, pf0 delegatingAdListener, FullscreenAdPresenter fullscreenAdPresenter, ua2 phantomReferences, sw2 safeBrowsingManager, xa2 placementIdWrapper) {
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
