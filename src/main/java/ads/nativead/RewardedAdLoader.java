/*
 * Loads rewarded ads for BaseAdLoader. It posts the request to the activity's UI thread and
 * forwards the result through a RewardedLoadCallback to the functions given by BaseAdLoader.show.
 */
package ads.nativead;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import app.ads.model.AdType;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

/**
 * Loads a rewarded ad.
 * @param adUnitId The ad unit ID.
 * @param adType The ad type.
 * @param analytics The Firebase Analytics instance.
 * @param activity The activity context.
 */
public final class RewardedAdLoader extends BaseAdLoader {
    /**
     * The superclass constructor runs first and performs the same null checks.
     */
    public RewardedAdLoader(String adUnitId, AdType adType, FirebaseAnalytics analytics, Activity activity) {
        super(adUnitId, adType, analytics, activity);
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(adType, "adType");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * The callbacks are passed in RewardedLoadCallback's order, failure first, which is reversed
     * from load's parameters.
     */
    private static final void requestAd(RewardedAdLoader rewardedAdLoader, Function1 onFailed, Function1 onLoaded) {
        RewardedAd.Companion.load(new com.google.android.libraries.ads.mobile.sdk.common.AdRequest.Builder(rewardedAdLoader.getAdUnitId()).build(), new RewardedLoadCallback(onFailed, onLoaded));
    }

    @Override // ads.nativead.BaseAdLoader
    public void load(Function1 onLoaded, Function1 onFailed) {
        Intrinsics.checkNotNullParameter(onLoaded, "onLoaded");
        Intrinsics.checkNotNullParameter(onFailed, "onFailed");
        // The request is made on the UI thread, either directly or posted there; load itself
        // returns immediately.
        getActivity().runOnUiThread(() -> requestAd(this, onFailed, onLoaded));
    }
}
