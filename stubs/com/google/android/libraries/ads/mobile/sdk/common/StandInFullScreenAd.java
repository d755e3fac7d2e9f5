// Part of the Google Mobile Ads SDK stand-in (not an SDK class): what the stand-in full-screen ads share.
// No ad network is contacted. A load completes on the main thread with an ad; show() reports, one main-loop
// turn apart, that the ad was shown, (for rewarded formats) the reward, and that it was dismissed.
package com.google.android.libraries.ads.mobile.sdk.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class StandInFullScreenAd implements LoadedAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ResponseInfo responseInfo = ResponseInfo.standIn();
    private FullScreenContentCallback adEventCallback;
    private boolean immersiveMode;

    protected static void completeLoad(Object ad, LoadCallback callback) {
        MAIN.post(() -> callback.onLoadSucceeded(ad));
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public FullScreenContentCallback getAdEventCallback() {
        return adEventCallback;
    }

    public void setAdEventCallback(FullScreenContentCallback adEventCallback) {
        this.adEventCallback = adEventCallback;
    }

    @Override
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    @Override
    public void destroy() {}

    /**
     * Unlike the SDK, which presents the ad in the given activity, this stub ignores the activity.
     */
    public void show(Activity activity) {
        showThen(null);
    }

    protected void showThen(Runnable reward) {
        MAIN.post(() -> {
            if (adEventCallback != null) adEventCallback.onAdShown();
            MAIN.post(() -> {
                if (reward != null) reward.run();
                if (adEventCallback != null) adEventCallback.onAdDismissed();
            });
        });
    }
}
