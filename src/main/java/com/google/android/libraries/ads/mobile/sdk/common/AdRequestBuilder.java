package com.google.android.libraries.ads.mobile.sdk.common;

/**
 * Builder for ad requests. See {@link BaseRequestBuilder} for properties that apply to all types of ad
 * request builders.
 */
public abstract class AdRequestBuilder extends BaseRequestBuilder {

  /**
   * Create a new instance of {@link AdRequestBuilder} with a given ad unit.
   *
   * @param adUnitId ad unit ID specified for the ad request.
   */
  public AdRequestBuilder(String adUnitId) {
    super(adUnitId);
  }
}
