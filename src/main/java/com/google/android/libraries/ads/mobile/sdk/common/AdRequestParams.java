/*
 * Bundles an ad unit ID, Google extras, per-source extras and a BaseRequest, and turns them into
 * an AdRequest on demand.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

import android.os.Bundle;

import java.util.Map;

public final class AdRequestParams {

  public final String adUnitId;
  public final Bundle googleExtrasBundle;
  public final Map<String, Bundle> adSourceExtrasBundles;
  public final BaseRequest baseRequest;

  public AdRequestParams(
      String adUnitId,
      Bundle googleExtrasBundle,
      Map<String, Bundle> adSourceExtrasBundles,
      BaseRequest baseRequest) {
    this.adUnitId = adUnitId;
    this.googleExtrasBundle = googleExtrasBundle;
    this.adSourceExtrasBundles = adSourceExtrasBundles;
    this.baseRequest = baseRequest;
  }

  /** Creates an ad source request based on this object's content. */
  public final AdRequest createAdSourceRequest() {
    // The ad unit and both extras come from this object, while keywords, exclusions, URLs, custom
    // parameters, IDs and the timeout are read from baseRequest at call time, so baseRequest must
    // be non-null.
    return new AdRequest(
        adUnitId,
        baseRequest.getKeywords(),
        baseRequest.getCategoryExclusions(),
        baseRequest.getContentUrl(),
        googleExtrasBundle,
        baseRequest.getNeighboringContentUrls(),
        baseRequest.getCustomParameters(),
        adSourceExtrasBundles,
        baseRequest.getPublisherProvidedId(),
        baseRequest.getMediatorId(),
        baseRequest.getTimeoutMillis());
  }
}
