package ads.nativead;

import kotlin.jvm.functions.Function1;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadCallback;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;

/**
 * Load callback for rewarded interstitial ads that forwards results to the given callbacks.
 */
public final class RewardedInterstitialLoadCallback implements LoadCallback {
    /**
     * Receives the load error unchanged.
     */
    final Function1 onFailed;
    /**
     * Receives the loaded RewardedInterstitialAd as a plain object.
     */
    final Function1 onLoaded;

    /**
     * Constructs a new RewardedInterstitialLoadCallback with the specified callbacks.
     * @param onFailed Callback to be invoked when an ad fails to load.
     * @param onLoaded Callback to be invoked when an ad is successfully loaded.
     */
    RewardedInterstitialLoadCallback(
            Function1 onFailed,
            Function1 onLoaded) {
        // Stored without null checks, so a null callback fails only when its result arrives.
        this.onFailed = onFailed;
        this.onLoaded = onLoaded;
    }

    /**
     * onLoaded is executed when an ad loaded event is received.
     * @param rewardedInterstitialAd The loaded rewarded interstitial ad.
     */
    public void onRewardedInterstitialLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        // The ad must not be null; the check runs before onLoaded is called.
        Intrinsics.checkNotNullParameter(rewardedInterstitialAd, "ad");
        this.onLoaded.invoke(rewardedInterstitialAd);
    }

    @Override
    public void onLoadFailed(LoadAdError adError) {
        // A null error throws here, so onFailed never receives null.
        Intrinsics.checkNotNullParameter(adError, "adError");
        this.onFailed.invoke(adError);
    }

    /**
     * Generic success entry point; the result is cast, so any other ad type throws
     * ClassCastException.
     */
    @Override
    public void onLoadSucceeded(Object o) {
        // A null o passes this cast and then fails the null check in onRewardedInterstitialLoaded,
        // so onLoaded is not called.
        onRewardedInterstitialLoaded((RewardedInterstitialAd) o);
    }
}
