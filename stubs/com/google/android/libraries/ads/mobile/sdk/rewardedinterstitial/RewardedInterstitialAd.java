// Stand-in for the Google Mobile Ads SDK's RewardedInterstitialAd (also named b5.a_2): see
// StandInFullScreenAd. Its reward (amount 1) reaches the listener before the dismissal.
package com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.StandInFullScreenAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;

public final class RewardedInterstitialAd extends StandInFullScreenAd {
    public static final Companion Companion = new Companion();

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // The activity is ignored, and every show grants the reward.
        showThen(() -> listener.onUserEarnedReward(new RewardItem(1, "reward")));
    }

    public static final class Companion {
        public void load(AdRequest request, LoadCallback callback) {
            completeLoad(new RewardedInterstitialAd(), callback);
        }
    }
}
