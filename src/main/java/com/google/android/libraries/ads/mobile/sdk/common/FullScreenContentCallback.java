package com.google.android.libraries.ads.mobile.sdk.common;

/** A callback for handling events triggered by a full screen ad. */
public interface FullScreenContentCallback {

  /** Called when the ad is shown. */
  void onAdShown();

  /**
   * Called when the ad failed to show.
   *
   * @param error error containing the details of the failure
   */
  void onAdFailedToShow(FullScreenContentError error);

  /** Called when the ad dismisses full screen content. */
  void onAdDismissed();

  /** Called when an impression is recorded for the ad. */
  default void onAdImpression() {}

  /** Called when a click is recorded for the ad. */
  default void onAdClicked() {}

  /**
   * Called when the given ad has generated revenue.
   *
   * @param value Revenue for the given event
   */
  default void onPaidEvent(AdValue value) {}
}
