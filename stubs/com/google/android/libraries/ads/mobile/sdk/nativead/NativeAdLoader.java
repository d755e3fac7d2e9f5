// Stand-in for the Google Mobile Ads SDK's NativeAdLoader .
// No ad network is contacted: a load completes on the main thread with a stand-in NativeAd.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import android.os.Handler;
import android.os.Looper;

public final class NativeAdLoader {
    private NativeAdLoader() {}

    public static void load(NativeAdRequest request, NativeAdLoaderCallback callback) {
        // The request is ignored, and onAdFailedToLoad is never called.
        new Handler(Looper.getMainLooper()).post(() -> callback.onNativeAdLoaded(new NativeAd()));
    }
}
