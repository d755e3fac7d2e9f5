// Stand-in for the Google Mobile Ads SDK's AdRequest (the code also names it common.h_2, its builder h_2.a_2
// and build() t()). Holds only the ad unit id, the one thing the app's loaders set.
package com.google.android.libraries.ads.mobile.sdk.common;

public class AdRequest {
    private final String adUnitId;

    protected AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequest build() {
            return new AdRequest(adUnitId);
        }
    }
}
