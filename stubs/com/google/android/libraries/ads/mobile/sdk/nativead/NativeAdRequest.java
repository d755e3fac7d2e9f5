// Stand-in for the Google Mobile Ads SDK's NativeAdRequest.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.CornerPosition;

import java.util.List;

public final class NativeAdRequest extends AdRequest {
    private final List<NativeAd.NativeAdType> nativeAdTypes;
    private final CornerPosition adChoicesPlacement;

    private NativeAdRequest(String adUnitId, List<NativeAd.NativeAdType> nativeAdTypes, CornerPosition adChoicesPlacement) {
        super(adUnitId);
        this.nativeAdTypes = nativeAdTypes;
        this.adChoicesPlacement = adChoicesPlacement;
    }

    public static final class Builder {
        private final String adUnitId;
        private final List<NativeAd.NativeAdType> nativeAdTypes;
        private CornerPosition adChoicesPlacement = CornerPosition.TOP_RIGHT;

        public Builder(String adUnitId, List<NativeAd.NativeAdType> nativeAdTypes) {
            this.adUnitId = adUnitId;
            this.nativeAdTypes = nativeAdTypes;
        }

        public Builder setAdChoicesPlacement(CornerPosition placement) {
            this.adChoicesPlacement = placement;
            return this;
        }

        public NativeAdRequest build() {
            return new NativeAdRequest(adUnitId, nativeAdTypes, adChoicesPlacement);
        }
    }
}
