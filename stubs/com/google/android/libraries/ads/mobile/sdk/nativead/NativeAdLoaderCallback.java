// Stand-in for the Google Mobile Ads SDK's NativeAdLoaderCallback (also named z4.i_2; a() failed, b() loaded).
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public interface NativeAdLoaderCallback {
    void onAdFailedToLoad(LoadAdError error);

    void onNativeAdLoaded(NativeAd nativeAd);
}
