// Stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener: told when a rewarded ad grants its reward.
package com.google.android.libraries.ads.mobile.sdk.rewarded;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
