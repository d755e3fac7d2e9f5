// Stand-in for the Google Mobile Ads SDK's NativeAdView: the layout that holds a native ad's asset views,
// on the repo's BaseNativeAdView (headline, icon, call to action...), adding the body view;
// registerNativeAd (called c() in the code) binds the ad and its media view.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.libraries.ads.mobile.sdk.common.BaseNativeAdView;

public final class NativeAdView extends BaseNativeAdView {
    private View bodyView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View bodyView) {
        this.bodyView = bodyView;
    }

    /**
     * Only stores the ad. The SDK also ties the views to the ad for click and impression tracking.
     */
    public void registerNativeAd(NativeAd nativeAd, MediaView mediaView) {
        this.nativeAd = nativeAd;
        if (mediaView != null) mediaView.setMediaContent(nativeAd.getMediaContent());
    }
}
