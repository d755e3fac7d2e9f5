// Stand-in for an internal type of the Google Mobile Ads SDK (named app.ads.Outcome in the code,
// SignalResult in app/ads/SafeExecutor.kt and ads.SignalBundleResult in app/signals/SignalCollector.kt): the result of a
// step, either a success (ads_mobile_sdk.SuccessOutcome) or a failure (ads_mobile_sdk.FailureOutcome and its kinds).
package app.ads;

public interface Outcome {
}
