// Stand-in for the Google Mobile Ads SDK's NativeAd.
// The stand-in ad carries plain placeholder texts and no images.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.LoadedAd;
import com.google.android.libraries.ads.mobile.sdk.common.NativeImage;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

public final class NativeAd implements LoadedAd {
    private final ResponseInfo responseInfo = ResponseInfo.standIn();
    private final MediaContent mediaContent = new MediaContent(16f / 9f);

    NativeAd() {}

    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "Stand-in ad: no ad network is contacted.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public NativeImage getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    @Override
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * Frees nothing, unlike the SDK's destroy, which releases the ad.
     */
    @Override
    public void destroy() {}

    /** The formats a native request may ask for. */
    public enum NativeAdType {
        NATIVE
    }
}
