package ads.nativead;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import app.ads.model.AdType;

import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;

/**
 * Loads a rewarded interstitial ad.
 * @param adUnitId The ad unit ID.
 * @param adType The type of ad to load.
 * @param analytics The Firebase Analytics instance.
 * @param activity The activity context.
 */
public final class RewardedInterstitialAdLoader extends BaseAdLoader {
    public RewardedInterstitialAdLoader(String adUnitId, AdType adType, FirebaseAnalytics analytics, Activity activity) {
        super(adUnitId, adType, analytics, activity);
        // These checks run after the base constructor has received the values, so each one reports
        // a null by its parameter name only after super has run.
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(adType, "adType");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * The request carries only the loader's ad unit id. The callbacks arrive as onFailed, then
     * onLoaded, which is the reverse of load's order.
     */
    private static final void requestAd(RewardedInterstitialAdLoader rewardedInterstitialAdLoader, Function1 onFailed, Function1 onLoaded) {
        // Uses RewardedInterstitialAd loading with a RewardedInterstitialLoadCallback that forwards to the given
        // callbacks.
        RewardedInterstitialAd.Companion.load(new com.google.android.libraries.ads.mobile.sdk.common.AdRequest.Builder(rewardedInterstitialAdLoader.getAdUnitId()).build(), new RewardedInterstitialLoadCallback(onFailed, onLoaded));
    }

    /**
     * The request is posted to the activity's UI thread, so load may be called from any thread. On
     * the UI thread, runOnUiThread runs it at once.
     */
    @Override // ads.nativead.BaseAdLoader
    public void load(Function1 onLoaded, Function1 onFailed) {
        // Null callbacks are rejected on the calling thread, before anything is queued.
        Intrinsics.checkNotNullParameter(onLoaded, "onLoaded");
        Intrinsics.checkNotNullParameter(onFailed, "onFailed");
        // The callbacks are passed in the order onFailed, onLoaded to match requestAd.
        getActivity().runOnUiThread(() -> requestAd(this, onFailed, onLoaded));
    }
}
