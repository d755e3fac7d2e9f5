package com.google.android.libraries.ads.mobile.sdk.common;

/** Response data for an ad load. */
public interface LoadedAd {

  /** Retrieves the {@link ResponseInfo} for the ad. */
  ResponseInfo getResponseInfo();

  /** Destroys the ad resources. */
  void destroy();
}
