package com.google.android.libraries.ads.mobile.sdk.common;

/**
 * The loaded ad arrives as Object, so implementations cast it to the ad type they requested.
 */
public interface LoadCallback {

  /**
   * Called after an ad is loaded.
   *
   * @param loadedAd the loaded ad
   */
  void onLoadSucceeded(Object loadedAd);

  /**
   * Called when an ad request failed.
   *
   * @param loadAdError {@link LoadAdError} with details
   */
  void onLoadFailed(LoadAdError loadAdError);
}
