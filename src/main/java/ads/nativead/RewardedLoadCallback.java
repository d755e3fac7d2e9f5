package ads.nativead;

import kotlin.jvm.functions.Function1;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadCallback;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

/**
 * Load callback for rewarded ads that forwards results to the given callbacks.
 */
public final class RewardedLoadCallback implements LoadCallback {
    /**
     * Receives the load error unchanged.
     */
    final Function1 onFailed;
    /**
     * Receives the loaded RewardedAd as a plain object.
     */
    final Function1 onLoaded;

    /**
     * Constructor for RewardedLoadCallback.
     * @param onFailed The callback to invoke on ad load failure.
     * @param onLoaded The callback to invoke on ad load success.
     */
    RewardedLoadCallback(
            Function1 onFailed,
            Function1 onLoaded) {
        this.onFailed = onFailed;
        this.onLoaded = onLoaded;
    }

    /**
     * onLoaded is executed when an ad loaded event is received.
     * @param rewardedAd The loaded rewarded ad.
     */
    public void onRewardedLoaded(RewardedAd rewardedAd) {
        // The ad must not be null; the check runs before onLoaded is called.
        Intrinsics.checkNotNullParameter(rewardedAd, "ad");
        this.onLoaded.invoke(rewardedAd);
    }

    @Override
    public void onLoadFailed(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        this.onFailed.invoke(adError);
    }

    /**
     * Generic success entry point; the result is cast, so a result that is not a RewardedAd throws
     * ClassCastException.
     */
    @Override
    public void onLoadSucceeded(Object o) {
        onRewardedLoaded((RewardedAd) o);
    }
}
