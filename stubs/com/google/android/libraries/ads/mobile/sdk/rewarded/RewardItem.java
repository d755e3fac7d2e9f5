// Stand-in for the Google Mobile Ads SDK's RewardItem: what a rewarded ad grants. The stand-in grants 1.
package com.google.android.libraries.ads.mobile.sdk.rewarded;

public final class RewardItem {
    private final int amount;
    private final String type;

    public RewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }
}
